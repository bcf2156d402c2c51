/*
 * Applies a successful like or unlike to one moment. It flips the bean's liked flag, adjusts the
 * like count, posts a ConditionActionMessage tagged with FriendCircleActivity's simple name on the
 * default EventBus, and refreshes the row at the stored position.
 */
package app.friend.listener;

import app.network.ResponseObserver;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;

import org.greenrobot.eventbus.EventBus;

public class FriendCircleLikeCallback extends ResponseObserver {
    public final FriendCircleActivity activity;
    public final FriendCircleBean bean;
    public final int position;

    public FriendCircleLikeCallback(FriendCircleActivity friendCircleActivity, FriendCircleBean friendCircleBean, int i) {
        this.activity = friendCircleActivity;
        this.bean = friendCircleBean;
        this.position = i;
    }

    @Override
    public void onHandleSuccess(Object result) {
        // The flag is flipped first, so the branch below reads the new state, where true means a
        // like was added.
        bean.setAlreadyLike( !bean.isAlreadyLike());
        if (bean.isAlreadyLike()) {
            bean.setLikeCount(bean.getLikeCount() + 1);
            EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.live,  bean, FriendCircleActivity.class.getSimpleName()));
        } else {
            // Clamped at 0, so a count of 0 stays 0 instead of becoming -1.
            bean.setLikeCount( Math.max(bean.getLikeCount() - 1, 0) );
            EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.unLive,  bean, FriendCircleActivity.class.getSimpleName()));
        }
        FriendCircleActivity.getAdapter(activity).refreshNotifyItemChanged(position);
    }
}
