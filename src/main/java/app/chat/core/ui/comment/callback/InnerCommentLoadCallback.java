/*
 * Handles one page of replies for a comment. The page is inserted in front of the "more" row that
 * the sheet's getPage points to. The code then recounts that comment's replies in the adapter to
 * update the row's label and its load-more flag, and redraws the row at its new position.
 */
package app.chat.core.ui.comment.callback;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.mvp.ui.adapter.VideoCommentAdatper;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.network.ResponseObserver;

import java.util.List;

/**
 * A page of one comment's replies: they go in above the tapped "more" row, which then remembers
 * the last reply loaded and shows how many are left, or the collapse label when none are.
 */
public class InnerCommentLoadCallback extends ResponseObserver {

    public final CommentDialogFragment fragment;

    public InnerCommentLoadCallback(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleSuccess(Object o) {
        // The response must be a BaseEntity holding a list of comments; anything else fails this
        // cast.
        List<VideoCommentItemEntity> replies = ((BaseEntity<List<VideoCommentItemEntity>>) o).getData();
        VideoCommentAdatper adapter = CommentDialogFragment.getCommentAdapter(fragment);
        // getPage is used as the adapter position of the "more" row that was tapped.
        int position = CommentDialogFragment.getPage(fragment);
        VideoCommentItemEntity more = adapter.getItem(position);
        // If that position no longer holds a "more" row, the page is dropped.
        if (more == null || more.getItemType() != VideoCommentAdatper.TYPE_MORE) {
            return;
        }
        if (replies != null && !replies.isEmpty()) {
            adapter.addData(position, replies);
            // Inserting moves the "more" row down. With the row at 7 and three replies, the
            // replies take 7 to 9 and the row moves to 10.
            position += replies.size();
            // The last reply's number is kept on the row as the cursor for the next request.
            more.setInnercommentNo(replies.get(replies.size() - 1).getInnercommentNo());
        }
        int amount = 0;
        int loaded = 0;
        // amount comes from the parent row's reply total, and loaded counts the child rows that
        // share its commentNo.
        for (VideoCommentItemEntity row : adapter.getData()) {
            if (row.getCommentNo() != null && row.getCommentNo().equals(more.getCommentNo())) {
                if (row.getItemType() == VideoCommentAdatper.TYPE_PARENT) {
                    amount = row.getInnercommentAmount();
                } else if (row.getItemType() == VideoCommentAdatper.TYPE_CHILD) {
                    loaded++;
                }
            }
        }
        // More can be loaded only while loaded is below amount and this page was not empty. With
        // amount 10 and loaded 6, the row shows 4 left.
        more.setLoadMore(loaded < amount && replies != null && !replies.isEmpty());
        more.setShowMoreIndex(amount - loaded);
        // This is the row's position after the insert, so the right row is redrawn.
        adapter.refreshNotifyItemChanged(position);
    }
}
