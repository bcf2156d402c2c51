/*
 * Dispatches taps on child views of a comment row by view id. The like button sends a like
 * request, the avatar opens a profile, and the row body picks the reply target. Row 0 is the head
 * comment and later rows are its inner comments, and this decides which type and number are sent.
 */
package app.chat.condition.callback;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.condition.CommentDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.util2.StringUtils;

public class CommentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CommentDetailsActivity activity;

    public CommentItemChildClickListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is saved before any branch runs, so later callbacks that read
        // getTotal see this row.
        CommentDetailsActivity.setTotal(activity, position);
        CommentEntity comment = CommentDetailsActivity.getAdapter(activity).getItem(position);
        int id = view.getId();
        if (id == R.id.tv_comment_like) {//点赞或取消赞
            // Row 0 sends type 2 with the head's commentNo, and any other row sends type 3 with
            // its innercommentNo. The current like state is passed along with the position.
            CommentDetailsActivity.sendCommentRequest(activity, comment.getUserNo(), comment.getMomentNo(), position == 0 ? 2 : 3, position == 0 ? comment.getCommentNo() : comment.getInnercommentNo(), comment.isAlreadyLike(), position);
        } else if (id == R.id.iv_comment_user_icon) {//点击头像

            // Tapping one's own avatar opens the user's own detail screen. Anyone else's avatar
            // opens the friend screen with their user number. Both use a shared-element transition
            // on the tapped view.
            if (StringUtils.isEqual(comment.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                CommentDetailsActivity.getActivityForInput(activity)
                        .startActivity(new Intent(CommentDetailsActivity.getActivityForAdapter(activity), UserDetailActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(CommentDetailsActivity.getActivityForKeyboard(activity),
                                view, activity.getString(R.string.tn_user_img_icon))
                                .toBundle());
            } else {
                Intent i = new Intent(CommentDetailsActivity.getActivityForEmotion(activity), FriendDetailActivity.class);
                i.putExtra("userNoaaaaa", comment.getUserNo());
                CommentDetailsActivity.getActivityForDialog(activity).startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(CommentDetailsActivity.getActivityForList(activity),
                        view, activity.getString(R.string.tn_user_img_icon)).toBundle());
            }
        } else if (id == R.id.cl_comment) {//点击评论item


            //点击一级评论
            if (position == 0) {
                // Tapping the head clears the reply target, so the next send replies to the head
                // comment.
                CommentDetailsActivity.setReplyPosition(activity, null);
                activity.mEditText.setHint("");
            } else {
                CommentDetailsActivity.setReplyPosition(activity, position);
                // For example, if the reply string were Reply, a row by Ann saying hi gives the
                // hint "Reply Ann：hi", with the full-width colon from the format.
                activity.mEditText.setHint(String.format("%s %s：%s", activity.getString(R.string.reply), comment.getNickName(), comment.getContent()));
            }
        }
    }
}
