/*
 * Cancel button handler of the commodity group edit dialog. It dismisses the dialog first and only
 * then calls the CancelCallback; a null callback turns the click into a plain close.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.CancelCallback cancelCallback;

    public CancelDialogListener(Dialog dialog, SmsCodeDialog.CancelCallback cancelCallback) {
        this.dialog = dialog;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (this.cancelCallback != null) {
            this.cancelCallback.cancel();
        }
    }
}
