/*
 * On a successful delete, decrements the head comment's inner count and removes the saved row from
 * the adapter. It also removes the matching entry from the inner list and returns the updated
 * comment with result code 1.
 */
package app.chat.condition.callback;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;

import app.network.ResponseObserver;

public class DeleteInnerCommentCallback extends ResponseObserver {
    public final CommentDetailsActivity activity;

    public DeleteInnerCommentCallback(CommentDetailsActivity activity) {

        this.activity = activity;
    }

    /**
     * 当请求访问后台成功时被调用。
     */
    @Override
    public void onHandleSuccess(Object o) {
        CommentDetailsActivity.getComment(activity).setInnercommentAmount(CommentDetailsActivity.getComment(activity).getInnercommentAmount() - 1);
        CommentDetailsActivity.getAdapter(activity).remove(CommentDetailsActivity.getTotal(activity));
        Intent intent = new Intent();
        intent.putExtra(CommentDetailsActivity.keyData, CommentDetailsActivity.getComment(activity));
        // The inner list has no head row, so adapter row n maps to list index n - 1. For example,
        // row 3 removes index 2.
        CommentDetailsActivity.getComment(activity).getInnercommentList().remove(CommentDetailsActivity.getTotal(activity) - 1);
        activity.setResult(1, intent);
    }
}
