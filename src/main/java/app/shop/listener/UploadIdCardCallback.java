/*
 * When the permission helper reports back, starts the ID-card photo capture through callTakePhoto.
 */
package app.shop.listener;

import com.solsanix.shop.activity.UploadIdCardActivity;

import app.util2.PermissionHelper;

import com.tbruyelle.rxpermissions2.Permission;

public class UploadIdCardCallback implements PermissionHelper.PermissionCallback {

    public final UploadIdCardActivity activity;

    public UploadIdCardCallback(UploadIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Permission result) {
        // The Permission result is not inspected, so capture starts whether or not access was
        // granted.
        UploadIdCardActivity.callTakePhoto(activity);
    }
}
