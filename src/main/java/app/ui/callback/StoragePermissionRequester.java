/*
 * Runs when the confirm dialog is accepted. It requests WRITE_EXTERNAL_STORAGE through
 * PermissionHelper with a rationale string and passes a StoragePermissionCallback. That callback
 * reads this object's activity and status back to start the download.
 */
package app.ui.callback;

import android.Manifest;

import com.solsanix.chat.entity.CheckAppStatus;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.im.R;

import app.dialog.SmsCodeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util2.PermissionHelper;

public class StoragePermissionRequester implements SmsCodeDialog.ConfirmCallback {
    public final MainActivity activity;
    public final CheckAppStatus status;

    public StoragePermissionRequester(MainActivity activity, CheckAppStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onConfirm() {
        // A new RxPermissions is built on each confirm, bound to the main activity.
        PermissionHelper.requestPermissions(new RxPermissions(activity),
                activity.getString(R.string.please_open_read_write_save_auth), true, new StoragePermissionCallback(this),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
