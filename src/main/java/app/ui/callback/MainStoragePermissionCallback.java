/*
 * Permission callback in the update flow: it reads the main activity and status from the
 * MainUpdateDialogCallback it was built with, then downloads the APK from the status file URL
 * without checking the result.
 */
package app.ui.callback;

import com.tbruyelle.rxpermissions2.Permission;
import app.util2.PermissionHelper;

public class MainStoragePermissionCallback implements PermissionHelper.PermissionCallback {
	public final MainUpdateDialogCallback callback;

	public MainStoragePermissionCallback(MainUpdateDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCallBack(Permission result) {
		callback.activity.downloadApk(callback.status.getFileUrl());
	}
}
