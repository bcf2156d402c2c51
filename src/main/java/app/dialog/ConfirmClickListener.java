/*
 * Click handler for the confirm button of ExitDialogHelper's title-only dialog: it closes that
 * dialog, then reports the dialog's type to the caller.
 */
package app.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ExitDialogHelper dialogHost;
    public final SmsCodeDialog.IndexCallback callback;
    public final int position;

    public ConfirmClickListener(ExitDialogHelper dialogHost, SmsCodeDialog.IndexCallback callback, int position) {
        this.dialogHost = dialogHost;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This reads the helper's current dialog field when clicked, not the dialog that existed
        // when the listener was built. The dialog is dismissed before the callback runs.
        ExitDialogHelper.getDialog(dialogHost).dismiss();
        if (callback != null) {
            callback.onSelect(position);
        }
    }
}
