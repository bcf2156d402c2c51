package app.dialog;

import android.view.View;

/**
 * Same as ConfirmClickListener, but wired to the title-and-content dialog. It dismisses
 * ExitDialogHelper's current dialog, then passes the type to the callback when a callback was
 * given.
 */
public class SingleConfirmClickListener implements View.OnClickListener {
    public final ExitDialogHelper dialogHost;
    public final SmsCodeDialog.IndexCallback callback;
    public final int position;

    public SingleConfirmClickListener(ExitDialogHelper dialogHost, SmsCodeDialog.IndexCallback callback, int position) {
        this.dialogHost = dialogHost;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ExitDialogHelper.getDialog(dialogHost).dismiss();
        if (callback != null) {
            callback.onSelect(position);
        }
    }
}
