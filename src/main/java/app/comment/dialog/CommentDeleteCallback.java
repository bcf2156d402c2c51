/*
 * Updates the comment list after a delete request succeeds, acting on the row at the fragment's
 * stored page index. For a main comment it removes that row and every following row with the same
 * commentNo, and lowers the video's comment count once per removed row. For a child comment it
 * removes that row, decrements the main comment's child count, and drops the thread's "see more"
 * row once the count falls to one or less.
 */
package app.comment.dialog;

import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.network.ResponseObserver;
import app.util2.StringUtils;

public class CommentDeleteCallback extends ResponseObserver {

    public final CommentDialogFragment commentFragment;

    public CommentDeleteCallback(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        // getPage was set by the long-click listener, so it still points at the row that was
        // long-pressed.
        VideoCommentItemEntity commentEntity = (VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getData().get(CommentDialogFragment.getPage(commentFragment));
        if (commentEntity.getItemType() == 0) {
            // 需要删除的是主评论
            for (int curr = CommentDialogFragment.getPage(commentFragment); curr < CommentDialogFragment.getCommentAdapter(commentFragment).getData().size(); curr++) {
                // A thread's rows are contiguous, so the first row with another commentNo ends the
                // loop.
                if (StringUtils.isEqual(((VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getData().get(curr)).getCommentNo(), commentEntity.getCommentNo())) {
                    CommentDialogFragment.getCommentAdapter(commentFragment).remove(curr);
                    // Steps back because remove shifts the next row into curr. For example, a main
                    // comment with two visible children removes three rows and lowers the count by
                    // three.
                    curr--;
                    CommentDialogFragment.getVideo(commentFragment).setCommentCount(CommentDialogFragment.getVideo(commentFragment).getCommentCount() - 1);
                } else {
                    break;
                }
            }
            // Pushes the lowered total to the fragment's count display only after all removals are
            // done.
            CommentDialogFragment.callUpdateCommentCount(commentFragment, CommentDialogFragment.getVideo(commentFragment).getCommentCount());
        } else if (commentEntity.getItemType() == 1) {
            // 删除的是子评论
            CommentDialogFragment.getCommentAdapter(commentFragment).remove(CommentDialogFragment.getPage(commentFragment));
            // Set when the main row's child count drops to one or less. The "see more" row comes
            // after the main row, so it is seen later in the same scan.
            boolean removeLoadMore = false;
            // 是否已进入该主评论的条目范围
            boolean inCommentGroup = false;
            // Scans from the top because the child's main row lies above the removed index.
            for (int curr = 0; curr < CommentDialogFragment.getCommentAdapter(commentFragment).getData().size(); curr++) {
                VideoCommentItemEntity commentItemEntity = (VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getData().get(curr);
                if (StringUtils.isEqual(commentItemEntity.getCommentNo(), commentEntity.getCommentNo())) {
                    inCommentGroup = true;
                    if (commentItemEntity.getItemType() == 0) {
                        commentItemEntity.setInnercommentAmount(commentItemEntity.getInnercommentAmount() - 1);
                        // For example, a count of 3 becomes 2 and the "see more" row stays; a
                        // count of 2 becomes 1 and the row is removed.
                        if (commentItemEntity.getInnercommentAmount() <= 1) {
                            // 子评论为1时，需要删除回复条目
                            removeLoadMore = true;
                        }
                    } else if (commentItemEntity.getItemType() == 2) {
                        // 命中加载更多条目
                        if (removeLoadMore) {
                            // The decrement adjusts the index for the shift that remove causes.
                            CommentDialogFragment.getCommentAdapter(commentFragment).remove(curr);
                            curr--;
                        }
                    }
                } else if (inCommentGroup) {
                    break;
                }
            }
        }
    }
}
