/*
 * Opens the detail screen for a friend-circle post once the server returns it. The position chosen
 * at construction decides which comment the screen is told to point at. The post's item type is
 * set from its media, and the post itself travels in the intent as a Parcelable.
 */
package app.chat.session;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import app.network.ResponseObserver;

public class ConditionDetailsCallback extends ResponseObserver {

    public final Context context;
    public final ChatPresenter publisher;
    public final int position;

    public ConditionDetailsCallback (ChatPresenter publisher, Context context, int position) {
        this.publisher = publisher;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onHandleSuccess (Object o) {
        BaseEntity baseEntity = (BaseEntity) o;
        // With null data, no screen is opened.
        if (baseEntity.getData() != null) {
            Intent intent = new Intent(context, ConditionDetailsActivity.class);
            // Positions 2 and 3 need a non-empty comment list; 3 adds the first comment's first
            // reply when it has one.
            switch (position) {
                // Position 1, like any value other than 2 or 3, adds no reference extras.
                case 1:
                    break;
                case 2:
                    intent.putExtra(ConditionDetailsActivity.referKey,
                            ((CommentEntity) ((FriendCircleBean) baseEntity.getData()).getCommentList().get(0)).getCommentNo());
                    break;
                case 3:
                    intent.putExtra(ConditionDetailsActivity.referKey,
                            ((CommentEntity) ((FriendCircleBean) baseEntity.getData()).getCommentList().get(0)).getCommentNo());
                    CommentEntity comment = (CommentEntity) ((FriendCircleBean) baseEntity.getData()).getCommentList().get(0);
                    if (comment.getInnercommentList() != null && !comment.getInnercommentList().isEmpty()) {
                        intent.putExtra(ConditionDetailsActivity.referInnerKey, comment.getInnercommentList().get(0).getInnercommentNo());
                    }
                    break;
                default:
            }
            // Item type follows the media: a video path gives 3, else an image list gives 1, else
            // 0. A post with both a video path and images gets 3, because the video check comes
            // first.
            FriendCircleBean friendCircleBean = (FriendCircleBean) baseEntity.getData();
            if (friendCircleBean.getVideoPath() != null) {
                friendCircleBean.setItemType(3);
            } else if (friendCircleBean.getImgList() != null) {
                friendCircleBean.setItemType(1);
            } else {
                friendCircleBean.setItemType(0);
            }
            // The item type is set before this line, so the parceled post carries it into the
            // started activity. The cast needs the returned data to be Parcelable.
            intent.putExtra(ConditionDetailsActivity.dataKey,
                    (Parcelable) baseEntity.getData());
            context.startActivity(intent);
        }
    }
}
