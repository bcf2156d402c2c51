/*
 * Confirm handler for showEditTextDialog. Empty input only raises a toast and leaves the dialog
 * up, while non-empty input closes the dialog and hands the text to the ShareSessionListener when
 * one is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.nordelor.common.R;

import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.view.ShareSessionListener;

public final class EditTextSubmitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText editText;
    public final Activity activity;
    public final ShareSessionListener callback;

    public EditTextSubmitListener(EditText editText, Activity activity, Dialog dialog, ShareSessionListener callback) {
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty((Object) this.editText.getText().toString())) {
            // Unlike EditTextConfirmListener, this resolves the toast message through the stored
            // Activity rather than the clicked view.
            ToastUtils.show(this.activity.getString(R.string.content_is_not_empty));
        } else {
            dialog.dismiss();
            ShareSessionListener listener = this.callback;
            if (listener != null) {
                listener.onConfirm(this.editText.getText().toString());
            }
        }
    }
}
