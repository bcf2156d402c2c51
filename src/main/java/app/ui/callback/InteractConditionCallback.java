/*
 * Opens the condition details screen for a friend-circle post returned by the server, pointing it
 * at a comment or an inner comment depending on the position the caller chose. The response is
 * cast to a BaseEntity of FriendCircleBean, and nothing happens when its data is null. Before the
 * bean is packed into the intent as a Parcelable, its item type is set from the media it carries.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Parcelable;

import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.circle.CommentEntity;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import app.network.ResponseObserver;

public class InteractConditionCallback extends ResponseObserver {
    public final InteractActivity activity;
    /**
     * Picks which reference keys go into the intent. 1 adds none, 2 adds the first comment's
     * number, 3 adds that plus the first inner comment's number when there is one, and any other
     * value adds none.
     */
    public final int position;

    public InteractConditionCallback(InteractActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<FriendCircleBean> circleBeanBaseEntity = (BaseEntity<FriendCircleBean>) data;
        if (circleBeanBaseEntity.getData() != null) {
            Intent intent = new Intent(InteractActivity.getActivity(activity), ConditionDetailsActivity.class);
            switch (position) {
                case 1:
                    break;
                case 2:
                    intent.putExtra(ConditionDetailsActivity.referKey, circleBeanBaseEntity.getData().getCommentList().get(0).getCommentNo());
                    break;
                case 3:
                    intent.putExtra(ConditionDetailsActivity.referKey, circleBeanBaseEntity.getData().getCommentList().get(0).getCommentNo());
                    // The inner key is added only when the first comment has a non-empty inner
                    // list, so the details screen can get referKey without referInnerKey.
                    if (circleBeanBaseEntity.getData().getCommentList().get(0).getInnercommentList() != null
                            && !circleBeanBaseEntity.getData().getCommentList().get(0).getInnercommentList().isEmpty()) {
                        intent.putExtra(ConditionDetailsActivity.referInnerKey, circleBeanBaseEntity.getData().getCommentList().get(0).getInnercommentList().get(0).getInnercommentNo());
                    }
                    break;
            }
            FriendCircleBean data1 = circleBeanBaseEntity.getData();
            // A video path wins over images. For example, a post with both a video path and an
            // image list gets type 3, a post with only images gets 1, and a post with neither gets
            // 0.
            if (data1.getVideoPath() != null) {
                data1.setItemType(3);
            } else if (data1.getImgList() != null) {
                data1.setItemType(1);
            } else {
                data1.setItemType(0);
            }
            // The cast to Parcelable needs the bean to implement Parcelable at runtime. The bean
            // is sent with the item type just set.
            intent.putExtra(ConditionDetailsActivity.dataKey, (Parcelable) circleBeanBaseEntity.getData());
            // The intent's context comes from getActivity, but the screen is started from the
            // InteractActivity itself.
            activity.startActivity(intent);
        }
    }
}
