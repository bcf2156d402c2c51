/*
 * Bridges the comment list's load-more request to the sheet's static callLoadComments, holding the
 * sheet it was made for.
 */
package app.chat.core.ui.comment.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

/**
 * Loads the next page of a video's comments when the comment sheet's list reaches its end.
 */
public class CommentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CommentDialogFragment fragment;

    public CommentLoadMoreListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // This listener keeps no paging state; which page comes next is decided entirely by
        // callLoadComments.
        CommentDialogFragment.callLoadComments(fragment);
    }
}
