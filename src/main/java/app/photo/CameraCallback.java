package app.photo;

import i.R.a.f_2;

import app.util2.PermissionHelper;

public class CameraCallback implements PermissionHelper.PermissionCallback {
    public final PhotoPicker photoPicker;

    public CameraCallback(PhotoPicker photoPicker) {
        this.photoPicker = photoPicker;
    }

    @Override
    public void onCallBack(f_2 permissionResult) {
        PhotoPicker.startTakePhoto(this.photoPicker);
    }
}
