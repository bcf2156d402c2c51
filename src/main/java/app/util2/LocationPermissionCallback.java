/*
 * Implements PermissionManager.PermissionCallback for one Activity, which it holds for its own
 * lifetime. A denied permission leads to no action at all.
 */
package app.util2;

import android.app.Activity;

/**
 * 权限申请成功后打开设置页面的回调
 */
public final class LocationPermissionCallback implements PermissionManager.PermissionCallback {

    public final Activity activity;

    public LocationPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String permission) {
        PermissionSettings.openSettings(activity, PermissionSettings.SETTINGS_REQUEST_CODE);
    }

    @Override
    public void onError(String permission) {
    }
}
