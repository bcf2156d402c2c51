/*
 * Sends the text typed in the comment input to the server. If the input detector holds a reply
 * target, it sends a reply to that comment. Otherwise it sends a top-level comment on the
 * fragment's video.
 */
package app.comment.dialog;

import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import i.o.a.b.live.MessageListener;

public class CommentSendListener implements MessageListener {

    public final CommentDialogFragment commentFragment;

    public CommentSendListener(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onMessageReceived(MessageInfo msg) {
        String commentContent = msg.getContent();
        // Set by CommentChildClickListener when a comment row is tapped, and cleared by
        // ReplyAddCallback after a send succeeds.
        VideoCommentItemEntity referVideoComment = CommentDialogFragment.getInputDetector(commentFragment).replyTarget;
        if (referVideoComment != null) {
            // A main comment has no innercommentNo, so its commentNo is sent in that slot; a child
            // comment sends its own innercommentNo.
            CommentDialogFragment.callRequestSendComment(commentFragment, commentContent, referVideoComment.getVideoNo(), referVideoComment.getUserNo(), referVideoComment.getCommentNo(), referVideoComment.getInnercommentNo() == null ? referVideoComment.getCommentNo() : referVideoComment.getInnercommentNo());
        } else {
            // Top-level comments take the video number and owner from the fragment's video and
            // pass no comment references.
            CommentDialogFragment.callRequestSendComment(commentFragment, commentContent, CommentDialogFragment.getVideo(commentFragment).getVideoNo(), CommentDialogFragment.getVideo(commentFragment).getUserNo(), null, null);
        }
    }
}
