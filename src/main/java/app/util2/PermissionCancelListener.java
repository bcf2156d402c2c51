/*
 * Handles cancel on the permission dialog that PermissionObserver shows. It toasts the observer's
 * message and stores the current time under the permission name, which makes
 * PermissionHelper.shouldRequest hold the dialog back for two days.
 */
package app.util2;

import app.dialog.SmsCodeDialog;
import com.tbruyelle.rxpermissions2.Permission;

public class PermissionCancelListener implements SmsCodeDialog.CancelCallback {
    public final PermissionObserver observer;
    public final Permission permission;

    public PermissionCancelListener(PermissionObserver observer, Permission permission) {
        this.observer = observer;
        this.permission = permission;
    }

    @Override
    public void cancel() {
        ToastUtils.show(observer.message);
        PermissionHelper.saveTime(permission.name, System.currentTimeMillis() + "");
    }
}
