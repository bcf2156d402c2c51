/*
 * Confirm handler of showPrivateAuthDialog. It closes the dialog before calling
 * ConfirmCallback.onConfirm, and skips the call when no callback was passed in.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class PrivateAuthConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.ConfirmCallback confirmCallback;

    public PrivateAuthConfirmListener(Dialog dialog, SmsCodeDialog.ConfirmCallback confirmCallback) {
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
