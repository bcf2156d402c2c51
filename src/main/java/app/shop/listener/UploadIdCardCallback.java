package app.shop.listener;

import com.solsanix.shop.activity.UploadIdCardActivity;

import app.util2.PermissionHelper;

import i.R.a.f_2;

public class UploadIdCardCallback implements PermissionHelper.PermissionCallback {

    public final UploadIdCardActivity activity;

    public UploadIdCardCallback(UploadIdCardActivity activity) {
        this.activity = activity;
    }

    /**
     * takePhotoFor runs on every callback, and the result argument is never read.
     */
    @Override
    public void onCallBack(f_2 result) {
        UploadIdCardActivity.callTakePhoto(activity);
    }
}
