/*
 * Permission callback that starts a photo capture on the picker whenever it is invoked, without
 * inspecting the Permission result it receives.
 */
package app.photo;

import com.tbruyelle.rxpermissions2.Permission;

import app.util2.PermissionHelper;

public class CameraCallback implements PermissionHelper.PermissionCallback {
    public final PhotoPicker photoPicker;

    public CameraCallback(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public void onCallBack(Permission permissionResult) {
        PhotoPicker.startTakePhoto(this.photoPicker);
    }
}
