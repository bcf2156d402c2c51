package app.ui.callback;

import app.permission.PermissionResult;
import app.util2.PermissionHelper;

public class StoragePermissionCallback implements PermissionHelper.PermissionCallback {
    public final StoragePermissionRequester presenter;

    public StoragePermissionCallback(StoragePermissionRequester presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCallBack(PermissionResult permissionResult) {
        presenter.activity.downloadApk(presenter.status.getFileUrl());
    }
}
