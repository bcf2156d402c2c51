/*
 * Handles a successful reply post on the comment-details screen. The returned comment is merged
 * into the head comment and the list adapter, both held by the activity, and the reply target is
 * cleared. The caller also gets the updated comment back as the result. Adapter row 0 holds the
 * head comment, and rows from 1 onward hold its inner comments.
 */
package app.chat.condition.callback;

import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;

import app.network.ResponseObserver;
import app.util2.CommonUtils;

public class AddInnerCommentCallback extends ResponseObserver {

    public final CommentDetailsActivity activity;

    public AddInnerCommentCallback(CommentDetailsActivity activity) {

        this.activity = activity;
    }

    /**
     * 当请求访问后台成功时被调用。
     */
    @Override
    public void onHandleSuccess(Object o) {
        CommentEntity serviceComment = (CommentEntity) ((BaseEntity) o).getData();
        // Clearing the reply position and hint makes the next send go to the head comment again.
        CommentDetailsActivity.setReplyPosition(activity, null);
        activity.mEditText.setHint("");
        String comment1 = serviceComment.getContent();
        CommonUtils.identityText(comment1);
        serviceComment.setContent(comment1);
        // The new reply goes to index 0 of the inner list and to row 1 of the adapter, so in both
        // it sits directly under the head.
        CommentDetailsActivity.getComment(activity).getInnercommentList().add(0, serviceComment);
        CommentDetailsActivity.getComment(activity).setInnercommentAmount(CommentDetailsActivity.getComment(activity).getInnercommentAmount() + 1);
        String comment = serviceComment.getContent();
        CommonUtils.identityText(comment);
        serviceComment.setContent(comment);
        Intent intent = new Intent();
        intent.putExtra(CommentDetailsActivity.keyData, CommentDetailsActivity.getComment(activity));
        // Result code 1 with the updated comment under keyData lets the screen that started this
        // one refresh its copy.
        activity.setResult(1, intent);
        CommentDetailsActivity.getAdapter(activity).addData(1, serviceComment);
        CommentDetailsActivity.getEmotionKeyboard(activity).getTextWatcher().reset();
        // Stores the last row's inner-comment number. CommentLoadSuccessCallback takes a non-null
        // value as the sign to append the next page instead of replacing the list.
        CommentDetailsActivity.setLastInnercommentNo(activity, CommentDetailsActivity.getAdapter(activity).getData().get(CommentDetailsActivity.getAdapter(activity).getData().size() - 1).getInnercommentNo());
    }
}
