/*
 * Confirm action of the update dialog: before any download it requests external storage write
 * access, with an explanatory text. It hands itself to a MainStoragePermissionCallback, which
 * later starts the APK download.
 */
package app.ui.callback;

import com.solsanix.chat.entity.CheckAppStatus;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.im.R;

import app.dialog.SmsCodeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util2.PermissionHelper;

public class MainUpdateDialogCallback implements SmsCodeDialog.ConfirmCallback {
	public final MainActivity activity;
	public final CheckAppStatus status;

	public MainUpdateDialogCallback(MainActivity activity, CheckAppStatus status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void onConfirm() {
		RxPermissions request = new RxPermissions(activity);
		String text = activity.getString(R.string.please_open_read_write_save_auth);
		// Passing this gives the permission callback the activity and status it needs when it
		// runs.
		PermissionHelper.PermissionCallback callback = new MainStoragePermissionCallback(this);
		String perm = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		PermissionHelper.requestPermissions(request, text, true, callback, perm);
	}
}
