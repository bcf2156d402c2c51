/*
 * Cancel handler of the three-button dialog. It closes the dialog and afterwards calls cancel on
 * the CancelCallback, skipping that call when no callback was passed.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ExitThreeCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.CancelCallback cancelCallback;

    public ExitThreeCancelListener(Dialog dialog, SmsCodeDialog.CancelCallback cancelCallback) {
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
