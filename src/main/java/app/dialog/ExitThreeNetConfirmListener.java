/*
 * Handler for the bt_confirm_net button of the three-button dialog: dismisses the dialog, then
 * calls the second ConfirmCallback given to showThreeButtonDialog if it is not null.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ExitThreeNetConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SmsCodeDialog.ConfirmCallback confirmCallback;

    public ExitThreeNetConfirmListener(Dialog dialog, SmsCodeDialog.ConfirmCallback confirmCallback) {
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
