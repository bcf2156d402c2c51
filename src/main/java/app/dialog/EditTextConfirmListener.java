/*
 * Confirm handler for the commodity group edit dialog that refuses empty input. An empty field
 * shows a toast and keeps the dialog open; otherwise the dialog is dismissed and the typed text is
 * passed to the ShareSessionListener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.nordelor.common.R;

import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.view.ShareSessionListener;

public final class EditTextConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText editText;
    public final ShareSessionListener callback;

    public EditTextConfirmListener(EditText editText, Dialog dialog, ShareSessionListener callback) {
        this.editText = editText;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The toast text comes from the clicked view's context, so no Activity reference is
        // needed.
        if (StringUtils.isEmpty((Object) this.editText.getText().toString())) {
            ToastUtils.show(v.getContext().getString(R.string.content_is_not_empty));
        } else {
            dialog.dismiss();
            ShareSessionListener listener = this.callback;
            if (listener != null) {
                listener.onConfirm(this.editText.getText().toString());
            }
        }
    }
}
