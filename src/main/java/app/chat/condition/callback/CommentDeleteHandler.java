/*
 * Handles a successful comment-delete response by removing the selected row from the comment list
 * and lowering the moment's comment count. The row index comes from the activity's selected
 * position, set earlier by the long-press listener, so it must still point at the deleted comment.
 * After adjusting the count it refreshes the first row and the header. It then broadcasts the
 * updated moment on EventBus.
 */
package app.chat.condition.callback;

import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import app.network.ResponseObserver;

/**
 * 删除评论观察者
 */
public class CommentDeleteHandler extends ResponseObserver {
    public final ConditionDetailsActivity activity;

    public CommentDeleteHandler(ConditionDetailsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // 刷新列表
        CommentEntity data = ConditionDetailsActivity.getCommentAdapter(activity).getData().get(ConditionDetailsActivity.getSelectedPosition(activity));
        ConditionDetailsActivity.getCommentAdapter(activity).remove(ConditionDetailsActivity.getSelectedPosition(activity));
        // The count drops by the comment plus its replies. With a total of 10 and a comment
        // holding 3 replies, the new count is 10 - 3 - 1 = 6.
        ConditionDetailsActivity.getCircleBean(activity).setCommentCount(ConditionDetailsActivity.getCircleBean(activity).getCommentCount() - data.getInnercommentAmount() - 1);
        if (ConditionDetailsActivity.getCommentAdapter(activity).getData().size() > 0) {
            // Row 0 is the title row that CommentsLoadHandler inserts carrying the count, so it
            // gets the new total. This is skipped when the list is now empty.
            ConditionDetailsActivity.getCommentAdapter(activity).getData().get(0).setCommentCount(ConditionDetailsActivity.getCircleBean(activity).getCommentCount());
            ConditionDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(0);
        }
        ConditionDetailsActivity.getHeaderView(activity).updateCounts(ConditionDetailsActivity.getCircleBean(activity));
        EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.comment, ConditionDetailsActivity.getCircleBean(activity), ConditionDetailsActivity.class.getSimpleName()));
    }
}
