/*
 * Applies a successful like or unlike, either to a comment row or to the moment itself, chosen by
 * whether a user number was given. For a comment it flips the row's state and adjusts its count by
 * one. For the moment it flips the shared bean's state and adjusts its like count. It then posts a
 * copy of the bean on EventBus as live or unLive and updates the header's like display.
 */
package app.chat.condition.callback;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.google.gson.Gson;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈点赞与取消点赞的订阅者
 */
public class ConditionLikeHandler extends ResponseObserver {
    public final ConditionDetailsActivity activity;
    public final String userNo;
    public final int position;
    public final boolean alreadyLike;

    public ConditionLikeHandler(ConditionDetailsActivity activity, String userNo, int position, boolean alreadyLike) {
        this.activity = activity;
        this.userNo = userNo;
        this.position = position;
        this.alreadyLike = alreadyLike;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // When isNotEmpty holds for userNo, the comment row at position is updated; otherwise the
        // moment bean is.
        if (StringUtils.isNotEmpty(userNo)) {
            CommentEntity commentEntity = ConditionDetailsActivity.getCommentAdapter(activity).getItem(position);
            commentEntity.setAlreadyLike(!alreadyLike);
            // The count moves opposite to the old state: an old state of true gives -1, so 3 likes
            // become 2.
            commentEntity.setLikeAmount(commentEntity.getLikeAmount() + (alreadyLike ? -1 : +1));
            ConditionDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(position);
        } else {
            if (alreadyLike) {
                ConditionDetailsActivity.getCircleBean(activity).setAlreadyLike(false);
            } else {
                ConditionDetailsActivity.getCircleBean(activity).setAlreadyLike(true);
            }
            // The new state decides both the count change and the event: liked raises the count
            // and posts live, unliked lowers it and posts unLive.
            if (ConditionDetailsActivity.getCircleBean(activity).isAlreadyLike()) {
                ConditionDetailsActivity.getCircleBean(activity).setLikeCount(ConditionDetailsActivity.getCircleBean(activity).getLikeCount() + 1);
                // A Gson round trip creates a separate bean, so receivers do not hold the instance
                // this activity keeps changing.
                FriendCircleBean data = new Gson().fromJson(new Gson().toJson(ConditionDetailsActivity.getCircleBean(activity)), FriendCircleBean.class);
                EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.live, data, ConditionDetailsActivity.class.getSimpleName()));
            } else {
                // The count is clamped at zero, so a count of 0 stays 0 after an unlike.
                ConditionDetailsActivity.getCircleBean(activity).setLikeCount(Math.max(ConditionDetailsActivity.getCircleBean(activity).getLikeCount() - 1, 0));
                FriendCircleBean data = new Gson().fromJson(new Gson().toJson(ConditionDetailsActivity.getCircleBean(activity)), FriendCircleBean.class);
                EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.unLive, data, ConditionDetailsActivity.class.getSimpleName()));
            }
            ConditionDetailsActivity.getHeaderView(activity).updateLike(ConditionDetailsActivity.getCircleBean(activity).isAlreadyLike(), ConditionDetailsActivity.getCircleBean(activity).getLikeCount());
        }
    }
}
