/*
 * Permission callback that passes the wrapped app message to the main activity's handler once the
 * request answers. The Permission result is not inspected, so the message is handled whether or
 * not access was granted.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.im.message.AppMessageWrapper;
import com.tbruyelle.rxpermissions2.Permission;
import app.util2.PermissionHelper;

public class MainPermissionResultCallback implements PermissionHelper.PermissionCallback {
	public final MainActivity activity;
	public final AppMessageWrapper message;

	public MainPermissionResultCallback(MainActivity activity, AppMessageWrapper message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onCallBack(Permission result) {
		MainActivity.handleAppMessage(activity, message.getMessage());
	}
}
