/*
 * PermissionHelper calls this with the permission result. It starts a pick intent over the
 * external image store, limited to image types, so the user can choose an avatar picture.
 */
package app.chat.main.mvp.ui.callback;

import android.content.Intent;
import android.provider.MediaStore;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;
import com.tbruyelle.rxpermissions2.Permission;

import app.util2.PermissionHelper;

/** Storage may be read: the gallery opens to pick the avatar. */
public class SetUserInfoAlbumPermissionCallback implements PermissionHelper.PermissionCallback {
    public final SetUserInfoActivity activity;

    public SetUserInfoAlbumPermissionCallback(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission result) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The picked image comes back to the activity's onActivityResult under
        // REQUEST_CODE_PICK_IMAGE, so the activity's result handling must check that same code.
        activity.startActivityForResult(intent, SetUserInfoActivity.REQUEST_CODE_PICK_IMAGE);
    }
}
