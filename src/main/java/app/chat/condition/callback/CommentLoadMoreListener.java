/*
 * Hands the adapter's load-more request to callLoadComments on the comment-details activity. The
 * paging state used there lives in the activity and is updated by CommentLoadSuccessCallback.
 */
package app.chat.condition.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;

public class CommentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CommentDetailsActivity activity;

    public CommentLoadMoreListener(CommentDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        CommentDetailsActivity.callLoadComments(activity);
    }
}
