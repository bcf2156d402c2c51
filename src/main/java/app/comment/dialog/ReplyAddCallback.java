/*
 * Applies a comment that was sent successfully. With no reply target, the new comment goes to the
 * top of the list. Otherwise it goes right after the matching main comment, whose child count is
 * raised by one. In both cases the video's comment count is raised by one, and the reply target
 * and input watcher are reset.
 */
package app.comment.dialog;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import java.util.List;

public class ReplyAddCallback extends ResponseObserver {

    public final CommentDialogFragment commentFragment;

    public ReplyAddCallback(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        BaseEntity<VideoCommentItemEntity> rltEntity = (BaseEntity<VideoCommentItemEntity>) obj;
        // The reply target is read before clearReply below. Reading it after the clear would
        // always look like a new main comment.
        VideoCommentItemEntity entity = CommentDialogFragment.getInputDetector(commentFragment).replyTarget;
        if (entity == null) {
            // 新增主评论
            CommentDialogFragment.getCommentAdapter(commentFragment).addData(0, rltEntity.getData());
        } else {
            // 新增子评论
            List<VideoCommentItemEntity> videoCommentItemEntityList = CommentDialogFragment.getCommentAdapter(commentFragment).getData();
            // Only type-0 rows are matched, so the new child comment always goes directly under
            // its main comment.
            for (int i = 0; i < videoCommentItemEntityList.size(); i++) {
                VideoCommentItemEntity commentEntity = videoCommentItemEntityList.get(i);
                if (commentEntity.getItemType() == 0 && StringUtils.isEqual(commentEntity.getCommentNo(), CommentDialogFragment.getInputDetector(commentFragment).replyTarget.getCommentNo())) {
                    commentEntity.setInnercommentAmount(commentEntity.getInnercommentAmount() + 1);
                    // If the main comment is the last row, the reply is appended instead of
                    // inserted at an index past the end.
                    if (i == videoCommentItemEntityList.size() - 1) {
                        CommentDialogFragment.getCommentAdapter(commentFragment).addData(rltEntity.getData());
                        videoCommentItemEntityList.size();
                    } else {
                        CommentDialogFragment.getCommentAdapter(commentFragment).addData(i + 1, rltEntity.getData());
                    }
                }
            }
        }
        // Main comments and replies both raise the video's count by one.
        CommentDialogFragment.getVideo(commentFragment).setCommentCount(CommentDialogFragment.getVideo(commentFragment).getCommentCount() + 1);
        CommentDialogFragment.callUpdateCommentCount(commentFragment, CommentDialogFragment.getVideo(commentFragment).getCommentCount());
        // Clears the target so that the next send is a top-level comment unless another row is
        // tapped.
        CommentDialogFragment.getInputDetector(commentFragment).clearReply();
        CommentDialogFragment.getInputDetector(commentFragment).getTextWatcher().reset();
    }
}
