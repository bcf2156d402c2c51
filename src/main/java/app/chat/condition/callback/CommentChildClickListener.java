/*
 * Routes taps on child views of a comment row in the moment details list. Each tap first stores
 * the row as the activity's selected position, then acts by view id. It can open the reply input
 * with a hint quoting the comment, or open the comment's details screen for a result. It can also
 * send a like toggle for the comment, or open a profile with a shared avatar transition, choosing
 * the own-profile screen when the comment's author is the signed-in user.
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
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.util2.StringUtils;

/**
 * 评论与回复评论的item的子view点击事件,二级评论
 */
public class CommentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ConditionDetailsActivity activity;

    public CommentChildClickListener(ConditionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CommentEntity commentEntity = ConditionDetailsActivity.getCommentAdapter(activity).getItem(i);
        // Stored before the switch so handlers that run later, such as the delete result, can find
        // this row through getSelectedPosition.
        ConditionDetailsActivity.setSelectedPosition(activity, i);
        switch (view.getId()) {
            case R.id.cl_comment:
                ConditionDetailsActivity.showCommentInput(activity, i);
                // For a comment with nick name A and content hi, the hint reads 回复 A：hi.
                activity.mEditText.setHint(String.format("回复 %s：%s", commentEntity.getNickName(), commentEntity.getContent()));
                break;
            case R.id.tv_inner_comment_content:
                Intent intent = new Intent(ConditionDetailsActivity.getCommentDetailsContext(activity), CommentDetailsActivity.class);
                intent.putExtra(CommentDetailsActivity.KEY_COMMENT, commentEntity);
                // Request code 1 pairs with CommentLikeHandler, which sets result code 1 with the
                // updated comment under KEY_COMMENT after a like changes it.
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.tv_comment_like:
                // This passes type 2 with the comment number and row position, while
                // ConditionClickListener passes type 1, no comment number and position 0 for the
                // moment itself. The current like state is passed so the result can flip it.
                ConditionDetailsActivity.requestLike(activity, commentEntity.getUserNo(), commentEntity.getMomentNo(), 2, commentEntity.getCommentNo(), commentEntity.isAlreadyLike(), i);
                break;
            case R.id.iv_comment_user_icon:
                // The own-profile screen needs no user extra; any other author gets the friend
                // screen with the user number.
                if (StringUtils.isEqual(commentEntity.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    ConditionDetailsActivity.getCommentSelfDetailStarter(activity).startActivity(new Intent(ConditionDetailsActivity.getCommentSelfDetailContext(activity), UserDetailActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    ConditionDetailsActivity.getCommentSelfDetailActivity(activity),
                                    view,
                                    activity.getString(R.string.tn_user_img_icon)).toBundle());
                } else {
                    Intent innerintent = new Intent(ConditionDetailsActivity.getCommentFriendDetailContext(activity), FriendDetailActivity.class);
                    // This is the same extra key that ConditionClickListener uses for the moment
                    // author.
                    innerintent.putExtra("userNoaaaaa", commentEntity.getUserNo());
                    ConditionDetailsActivity.getCommentFriendDetailStarter(activity).startActivity(innerintent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    ConditionDetailsActivity.getCommentFriendDetailActivity(activity),
                                    view,
                                    activity.getString(R.string.tn_user_img_icon)).toBundle());
                }
                break;
            default:
                break;
        }
    }
}
