/*
 * Routes taps on child views inside a friend-circle list row, chosen by view id. The moment is
 * taken from the activity's adapter data at the row position. Avatar or name opens a profile, the
 * video thumbnail opens full-screen playback, and like is handed to the activity. Comment records
 * the position and opens the detail screen, and delete asks for confirmation first. Location taps
 * are only logged, and any other id does nothing.
 */
package app.friend.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.dialog.SmsCodeDialog;
import app.util2.StringUtils;
import timber.log.Timber;

/**
 * 朋友圈的点击监听事件
 */

public class FriendCircleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Also read by DeleteCircleConfirmListener through this listener when a delete is confirmed.
     */
    public final FriendCircleActivity activity;

    public FriendCircleItemChildClickListener(FriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which leaves out header views. That is why
        // getViewByPosition below adds getHeaderLayoutCount to reach the row's layout position.
        FriendCircleBean bean = FriendCircleActivity.getAdapter(activity).getData().get(position);
        switch (view.getId()) {
            case R.id.txt_user_name:
            case R.id.img_avatar:
                //判断是否自己的还是好友的
                if (StringUtils.isEqual(bean.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    activity.startActivity(new Intent(FriendCircleActivity.getActivity6(activity), UserDetailActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(FriendCircleActivity.getActivity7(activity), adapter
                            .getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.img_avatar), activity.getString(R.string.tn_user_img_icon)).toBundle());
                } else {
                    Intent intent = new Intent(FriendCircleActivity.getActivity8(activity), FriendDetailActivity.class);
                    intent.putExtra("userNoaaaaa", bean.getUserNo());
                    activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(FriendCircleActivity.getActivity9(activity), adapter
                            .getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.img_avatar), activity.getString(R.string.tn_user_img_icon)).toBundle());
                }
                break;
            case R.id.txt_location:
                //点击了地址
                Timber.d("点击地址");
                break;
            case R.id.iv_video_image:
                //点击了视频
                Intent intent = new Intent(FriendCircleActivity.getActivity3(activity), FullVideoActivity.class);
                // The full-screen player gets a FileEntity carrying only the video URL and its
                // thumbnail URL. The Parcelable cast picks the Parcelable overload of putExtra.
                FileEntity fileEntity = new FileEntity();
                fileEntity.setUrl(bean.getVideoPath());
                fileEntity.setThumbnailUrl(bean.getVideoAbbrImg());
                intent.putExtra("fullData", (Parcelable) fileEntity);
                // The tapped thumbnail view is used as the shared element of the transition.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(FriendCircleActivity.getActivity4(activity), view, activity.getString(R.string.tn_start_video)).toBundle();
                activity.startActivity(intent, bundle);
                break;
            case R.id.tv_img_click_like:
                FriendCircleActivity.toggleLike(activity,bean,position);
                break;
            case R.id.tv_img_click_comment:
                Timber.d("点击评论");
                // Records the row on the activity before the detail screen opens; the moment
                // itself travels in the intent under dataKey.
                FriendCircleActivity.setPosition(activity,position);
                Intent intentComment = new Intent(FriendCircleActivity.getActivity5(activity), ConditionDetailsActivity.class);
                intentComment.putExtra(ConditionDetailsActivity.dataKey, FriendCircleActivity.getAdapter(activity).getItem(position));
                activity.startActivity(intentComment);
                break;
            case R.id.tv_delete_circle:
                // Deletion happens only when the dialog is confirmed, through
                // DeleteCircleConfirmListener, which gets this listener, the moment and its
                // position.
                SmsCodeDialog.showCancelConfirmDialog(FriendCircleActivity.getActivity11(activity), null, new DeleteCircleConfirmListener(this,bean,position), activity.getString(R.string.ensure_delete_circle), true);
                break;
            default:
        }
    }

}
