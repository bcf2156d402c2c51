/*
 * Called by PermissionHelper after the permission request raised from the send-media popup, it
 * opens CameraViewActivity for a result through the activity held by the owning
 * SendFriendMediaClickListener.
 */
package app.friend.listener;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.util2.PermissionHelper;

import com.tbruyelle.rxpermissions2.Permission;

public class CameraPermissionCallback implements PermissionHelper.PermissionCallback {

    public final SendFriendMediaClickListener listener;

    public CameraPermissionCallback(SendFriendMediaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallBack(Permission result) {
        Intent intent = new Intent(SendFriendCircleActivity.getActivityForBinding(listener.activity), CameraViewActivity.class);
        // The activity's onActivityResult must match request code 100 to receive what the camera
        // screen returns.
        listener.activity.startActivityForResult(intent, 100);
    }
}
