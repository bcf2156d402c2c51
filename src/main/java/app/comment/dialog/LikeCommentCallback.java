/*
 * Applies a successful like or unlike to the row at the fragment's stored page index. It flips the
 * row's like flag, adjusts its count by one, and updates the like icon and count views of that row
 * if the adapter can find them.
 */
package app.comment.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.network.ResponseObserver;

public class LikeCommentCallback extends ResponseObserver {

    public final CommentDialogFragment commentFragment;

    public LikeCommentCallback(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onHandleSuccess(Object entity) {
        // The adapter can be null, and then the result is ignored.
        if (CommentDialogFragment.getCommentAdapter(commentFragment) != null) {
            VideoCommentItemEntity commentEntity = (VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getItem(CommentDialogFragment.getPage(commentFragment));
            if (commentEntity != null) {
                // The state is flipped locally rather than read from the response, which relies on
                // the request having been sent with the previous isAlreadyLike value.
                commentEntity.setAlreadyLike(!commentEntity.isAlreadyLike());
                // The flag is already flipped here, so a new like adds one and an unlike subtracts
                // one. For example, 4 likes while not liked becomes 5.
                commentEntity.setLikeAmount(commentEntity.getLikeAmount() + (commentEntity.isAlreadyLike() ? 1 : -1));
                ImageView likeIv;
                TextView likeCount;
                // Main rows (type 0) and child rows use different view ids, so the ids are chosen
                // by item type.
                if (commentEntity.getItemType() == 0) {
                    likeIv = (ImageView) CommentDialogFragment.getCommentAdapter(commentFragment).getViewByPosition(CommentDialogFragment.getPage(commentFragment), R.id.iv_comment_like);
                    likeCount = (TextView) CommentDialogFragment.getCommentAdapter(commentFragment).getViewByPosition(CommentDialogFragment.getPage(commentFragment), R.id.tv_comment_like_count);
                } else {
                    likeIv = (ImageView) CommentDialogFragment.getCommentAdapter(commentFragment).getViewByPosition(CommentDialogFragment.getPage(commentFragment), R.id.iv_c_comment_like);
                    likeCount = (TextView) CommentDialogFragment.getCommentAdapter(commentFragment).getViewByPosition(CommentDialogFragment.getPage(commentFragment), R.id.tv_c_comment_like_count);
                }
                // Both views are null-checked; the entity holds the new values regardless, so a
                // later rebind shows them.
                if (likeCount != null) {
                    likeCount.setText("" + commentEntity.getLikeAmount());
                }
                if (likeIv != null) {
                    likeIv.setSelected(commentEntity.isAlreadyLike());
                }
            }
        }
    }
}
