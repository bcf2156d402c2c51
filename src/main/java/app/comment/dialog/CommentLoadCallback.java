/*
 * Handles a page of comments loaded from the server. It updates the fragment's total comment
 * count, switches the adapter's load-more footer off or on depending on whether a full page came
 * back, then appends a copy of the rows to the adapter and stores it on the fragment.
 */
package app.comment.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.VideoCommentEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.chat.core.util.ListUtils;
import app.network.ResponseObserver;

import java.util.ArrayList;

public class CommentLoadCallback extends ResponseObserver {

    public final CommentDialogFragment commentFragment;

    public CommentLoadCallback(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        BaseEntity<VideoCommentEntity> rltData = (BaseEntity<VideoCommentEntity>) obj;
        if (rltData != null && rltData.getData() != null) {
            // A null list is replaced with an empty one, so the size check and copy below always
            // have a list to work on.
            if (rltData.getData().getCommentList() == null) {
                rltData.getData().setCommentList(new ArrayList<>());
            }
            // Uses the server's total even when this page holds no rows.
            CommentDialogFragment.callUpdateCommentCount(commentFragment, rltData.getData().getCommentCount());
            // A short page means there is nothing more to fetch. For example, with a page size of
            // 20, a reply with 12 rows ends loading, while a reply with 20 rows keeps the footer
            // active.
            if (rltData.getData().getCommentList().size() < CommentDialogFragment.getPageSize(commentFragment)) {
                CommentDialogFragment.getCommentAdapter(commentFragment).loadMoreEnd();
            } else {
                CommentDialogFragment.getCommentAdapter(commentFragment).setEnableLoadMore(true);
            }
            BaseQuickAdapter commentAdapter = CommentDialogFragment.getCommentAdapter(commentFragment);
            // The rows handed to the adapter and kept by the fragment come from ListUtils.copy
            // rather than from the response list.
            ArrayList<VideoCommentItemEntity> commentList = (ArrayList<VideoCommentItemEntity>) ListUtils.copy(rltData.getData().getCommentList());
            CommentDialogFragment.setComments(commentFragment, commentList);
            commentAdapter.addData(commentList);
        } else {
            // A missing body or missing data also ends loading, so the footer does not keep asking
            // for more.
            CommentDialogFragment.getCommentAdapter(commentFragment).loadMoreEnd();
        }
    }
}
