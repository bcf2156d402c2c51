package app.util2;

import app.dialog.SmsCodeDialog;
import i.R.a.f_2;

public class PermissionCancelListener implements SmsCodeDialog.CancelCallback {
    public final PermissionObserver observer;
    public final f_2 permission;

    public PermissionCancelListener(PermissionObserver observer, f_2 permission) {
        this.observer = observer;
        this.permission = permission;
    }

    @Override
    public void cancel() {
        ToastUtils.show(observer.message);
        PermissionHelper.saveTime(permission.a, System.currentTimeMillis() + "");
    }
}
