/*
 * Applies a successful comment like or unlike on the comment details screen. The handler is built
 * with the row position, the like state before the request and the comment number. On success it
 * flips that row's state and count. When the liked comment is the one the screen was opened for,
 * it also updates that entity and sets it as the activity result for the previous screen.
 */
package app.chat.condition.callback;

import android.content.Intent;

import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

/**
 * 点赞或以后取消点赞评论观察者
 */
public class CommentLikeHandler extends ResponseObserver {
    public final CommentDetailsActivity activity;
    public final int position;
    public final boolean alreadyLike;
    public final String commentNo;

    public CommentLikeHandler(CommentDetailsActivity activity, int position, boolean alreadyLike, String commentNo) {
        this.activity = activity;
        this.position = position;
        this.alreadyLike = alreadyLike;
        this.commentNo = commentNo;
    }

    @Override
    public void onHandleSuccess(Object obj) {
        CommentEntity item = CommentDetailsActivity.getCommentAdapter(activity).getItem(position);
        item.setAlreadyLike(!alreadyLike);
        // alreadyLike true means the request was an unlike, so 5 likes become 4; otherwise 5
        // become 6.
        item.setLikeAmount(item.getLikeAmount() + (alreadyLike ? -1 : +1));
        CommentDetailsActivity.getCommentAdapter(activity).refreshNotifyItemChanged(position);

        if (StringUtils.isEqual(commentNo, CommentDetailsActivity.getCommentEntity(activity).getCommentNo())) {
            if (alreadyLike) {
                CommentDetailsActivity.getCommentEntity(activity).setAlreadyLike(false);
            } else {
                CommentDetailsActivity.getCommentEntity(activity).setAlreadyLike(true);
            }
            if (CommentDetailsActivity.getCommentEntity(activity).isAlreadyLike()) {
                CommentDetailsActivity.getCommentEntity(activity).setLikeAmount(CommentDetailsActivity.getCommentEntity(activity).getLikeAmount() + 1);
            } else {
                // The count is clamped at zero, so a count of 0 stays 0.
                CommentDetailsActivity.getCommentEntity(activity).setLikeAmount(Math.max(CommentDetailsActivity.getCommentEntity(activity).getLikeAmount() - 1, 0));
            }
            Intent intent = new Intent();
            intent.putExtra(CommentDetailsActivity.KEY_COMMENT, CommentDetailsActivity.getCommentEntity(activity));
            // Result code 1 matches the request code CommentChildClickListener uses when opening
            // this screen.
            activity.setResult(1, intent);
        }
    }
}
