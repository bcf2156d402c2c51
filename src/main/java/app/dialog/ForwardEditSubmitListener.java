/*
 * Confirm handler of the forward dialog, with no emptiness check. The dialog is dismissed and the
 * field's current text, possibly empty, goes to the ShareSessionListener, even when the field was
 * hidden.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.view.ShareSessionListener;

public final class ForwardEditSubmitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ShareSessionListener callback;
    public final EditText editText;

    public ForwardEditSubmitListener(Dialog dialog, ShareSessionListener callback, EditText editText) {
        this.dialog = dialog;
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ShareSessionListener listener = this.callback;
        if (listener != null) {
            listener.onConfirm(editText.getText().toString());
        }
    }
}
