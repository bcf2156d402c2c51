/*
 * Cancel handler for the single-field edit dialog: closes the dialog, then notifies the
 * CancelCallback if one was given. A null callback makes the button a plain close.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class EditTextCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.CancelCallback cancelCallback;

    public EditTextCancelListener(Dialog dialog, SmsCodeDialog.CancelCallback cancelCallback) {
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
