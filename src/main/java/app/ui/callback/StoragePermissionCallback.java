/*
 * After the storage permission result, starts the APK download on the requester's activity, using
 * the file URL from its CheckAppStatus. The permission result itself is not inspected.
 */
package app.ui.callback;

import com.tbruyelle.rxpermissions2.Permission;
import app.util2.PermissionHelper;

public class StoragePermissionCallback implements PermissionHelper.PermissionCallback {
    public final StoragePermissionRequester presenter;

    public StoragePermissionCallback(StoragePermissionRequester presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(Permission permissionResult) {
        // The requester's fields are read at callback time rather than copied in the constructor.
        presenter.activity.downloadApk(presenter.status.getFileUrl());
    }
}
