/*
 * Cancel handler of showPrivateAuthDialog: dismisses the dialog, then calls the CancelCallback
 * when it is non-null. With null, the button only closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class PrivateAuthCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.CancelCallback cancelCallback;

    public PrivateAuthCancelListener(Dialog dialog, SmsCodeDialog.CancelCallback cancelCallback) {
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
