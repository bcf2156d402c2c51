/*
 * Runs after the small-video entry's permission request returns and starts CameraViewActivity for
 * a result from the fragment.
 */
package app.chat.listener2;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;

public class SmallVideoCameraCallback implements PermissionHelper.PermissionCallback {
    public final ChatFunctionItemClickListener parent;

    public SmallVideoCameraCallback(ChatFunctionItemClickListener chatFunctionItemClickListener) {
        parent = chatFunctionItemClickListener;
    }

    @Override
    public void onCallBack(Permission result) {
        Intent intent = new Intent(ChatFunctionFragment.getAttachedActivity(parent.fragment), CameraViewActivity.class);
        // Request code 100 is what the fragment's result handling has to match to receive this
        // activity's result. The Permission argument is not inspected.
        parent.fragment.startActivityForResult(intent, 100);
    }
}
