/*
 * Is the confirm action of a permission dialog. It opens the app's settings page from whichever
 * activity is on top, so that activity receives the result under SETTINGS_REQUEST_CODE.
 */
package app.util2;

import app.dialog.SmsCodeDialog;

/** The user agreed to grant a refused permission by hand: the app's settings page opens. */
public class PermissionConfirmListener implements SmsCodeDialog.ConfirmCallback {
    public final PermissionObserver observer;

    public PermissionConfirmListener(PermissionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        PermissionSettings.openSettings(ActivityStack.getInstance().getTopActivity(), PermissionSettings.SETTINGS_REQUEST_CODE);
    }
}
