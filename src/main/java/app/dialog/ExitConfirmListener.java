/*
 * Confirm button handler for showExitDialog. The dialog is dismissed before
 * ConfirmCallback.onConfirm runs, and a null callback leaves the click as a plain close.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ExitConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.ConfirmCallback confirmCallback;

    public ExitConfirmListener(Dialog dialog, SmsCodeDialog.ConfirmCallback confirmCallback) {
        this.dialog = dialog;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(this.confirmCallback != null) {
            this.confirmCallback.onConfirm();
        }
    }
}
