/*
 * Click handler for the image-source popup entries. Camera requests permissions, and
 * CameraPermissionCallback then opens the camera screen. Photo opens the media picker capped at
 * the slots still free. Any other id, such as cancel, does nothing extra, and the popup is
 * dismissed after every tap.
 */
package app.friend.listener;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.util2.PermissionHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 图片多媒体点击监听类
 */
public class SendFriendMediaClickListener implements View.OnClickListener {

    public final SendFriendCircleActivity activity;

    public SendFriendMediaClickListener(SendFriendCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera: // 拍照
                // The callback keeps a reference to this listener to reach its activity when the
                // permission result arrives.
                PermissionHelper.requestCameraStorageAudioPermissions(new RxPermissions(activity), true, new CameraPermissionCallback(this));
                break;

            case R.id.tv_photo: // 从相册选择
                // Free slots are the maximum count minus the paths already chosen; for example, a
                // maximum of 9 with 4 chosen lets the picker return up to 5.
                int maxLen = SendFriendCircleActivity.getMaxImageCount(activity) - SendFriendCircleActivity.getSelectedPaths(activity).size();
                SendFriendCircleActivity.pickMediaFor(activity, maxLen);
                break;

            default:
                break;
        }
        // The popup cached on the activity must already exist, since it is built before its
        // entries can be tapped.
        SendFriendCircleActivity.getUploadTask(activity).dismiss();
    }
}
