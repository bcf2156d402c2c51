/*
 * Cancel button handler for showExitDialog: dismisses the dialog, then calls the CancelCallback if
 * it is not null. Callers that pass null get a button that only closes.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ExitCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.CancelCallback cancelCallback;

    public ExitCancelListener(Dialog dialog, SmsCodeDialog.CancelCallback cancelCallback) {
        this.dialog = dialog;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(this.cancelCallback != null) {
            this.cancelCallback.cancel();
        }
    }
}
