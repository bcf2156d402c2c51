/*
 * Runs after the server accepts a like or unlike on a friend-circle post. It flips the post's
 * liked flag, adjusts the like count, posts a ConditionActionMessage tagged with
 * ConditionFragment's simple name, and redraws only that row.
 */
package app.chat.listener2;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class FriendCircleLikeCallback extends ResponseObserver {
    public final ConditionFragment fragment;
    public final FriendCircleBean circleBean;
    public final int position;

    public FriendCircleLikeCallback(ConditionFragment fragment, FriendCircleBean circleBean, int position) {
        this.fragment = fragment;
        this.circleBean = circleBean;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // The flag is flipped first, so the branch below reads the new state: true means a like
        // was just added.
        circleBean.setAlreadyLike(!circleBean.isAlreadyLike());
        if (circleBean.isAlreadyLike()) {
            circleBean.setLikeCount(circleBean.getLikeCount() + 1);
            EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.live, circleBean, ConditionFragment.class.getSimpleName()));
        } else {
            // An unlike never drives the count below zero: a count of 0 stays at max(-1, 0) = 0,
            // and a count of 3 becomes 2.
            circleBean.setLikeCount(Math.max(circleBean.getLikeCount() - 1, 0));
            EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.unLive, circleBean, ConditionFragment.class.getSimpleName()));
        }
        ConditionFragment.getConditionAdapter(fragment).refreshNotifyItemChanged(position);
    }
}
