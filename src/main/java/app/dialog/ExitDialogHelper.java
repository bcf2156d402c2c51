/*
 * Shows one "got it" style confirmation dialog at a time on an Activity, through a lazily created
 * shared instance. Each show call dismisses and drops any earlier dialog, builds a new one from a
 * layout, and wires the confirm button to a listener that dismisses the dialog and passes the type
 * to the callback. The dialog field is the state shared with those listeners.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordelor.common.R;

public class ExitDialogHelper implements DialogInterface.OnDismissListener {

    /**
     * Created on the first getInstance call and reused afterwards; the null check uses no locking.
     */
    public static ExitDialogHelper instance;
    /**
     * Holds the most recently built dialog. The confirm listeners read it through getDialog when
     * clicked.
     */
    public Dialog dialog;

    public static Dialog getDialog(ExitDialogHelper dialogHost) {
        return dialogHost.dialog;
    }

    public static ExitDialogHelper getInstance() {
        if (instance == null) {
            instance = new ExitDialogHelper();
        }
        return instance;
    }

    /**
     * Shows only the title text with a single confirm button; the content and cancel views in
     * dialog_exit are hidden.
     */
    public void showExitDialog(Activity fragmentActivity, SmsCodeDialog.IndexCallback callback, String text, int type) {
        if (fragmentActivity == null) {
            return;
        }
        // Closing the previous dialog first keeps at most one of these dialogs on screen.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        dialog = new Dialog(fragmentActivity, R.style.selectorDialog);

        // When type is positive and a callback exists, back presses and outside taps can't close
        // the dialog, so only the confirm button, which fires the callback, dismisses it.
        if (type > 0 && callback != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        final View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_exit, null);
        TextView confirmTextView = view.findViewById(R.id.bt_confirm);
        TextView cancelTextView = view.findViewById(R.id.bt_suanle);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        TextView contentTextView = view.findViewById(R.id.tv_content);

        contentTextView.setVisibility(View.GONE);
        confirmTextView.setText(R.string.know);
        titleTextView.setText(text);
        cancelTextView.setVisibility(View.GONE);

        dialog.setOnDismissListener(this);

        // type is handed to the callback as the selected position.
        confirmTextView.setOnClickListener(new ConfirmClickListener(this, callback, type));

        dialog.setContentView(view);

        // A dialog shown on a finishing or destroyed Activity has no valid window. The dialog is
        // still built and stored in the field even when showing is skipped. isDestroyed only
        // exists from API 17, so older versions check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return;
            }
        } else {
            if (fragmentActivity.isFinishing()) {
                return;
            }
        }
        dialog.show();
    }

    /**
     * Uses dialog_exit_single with a separate content line; passing a null title hides the title
     * view.
     */
    public void showExitDialog(Activity fragmentActivity, SmsCodeDialog.IndexCallback callback, String title, String content, int type) {
        if (fragmentActivity == null) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        dialog = new Dialog(fragmentActivity, R.style.selectorDialog);

        if (type > 0 && callback != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        final View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_exit_single, null);
        TextView confirmTextView = view.findViewById(R.id.bt_confirm);
        TextView cancelTextView = view.findViewById(R.id.bt_suanle);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        TextView contentTextView = view.findViewById(R.id.tv_content);

        if (title == null) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        contentTextView.setText(content);
        confirmTextView.setText(R.string.know);
        cancelTextView.setVisibility(View.GONE);

        dialog.setOnDismissListener(this);

        confirmTextView.setOnClickListener(new SingleConfirmClickListener(this, callback, type));

        dialog.setContentView(view);

        if (Build.VERSION.SDK_INT >= 17) {
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return;
            }
        } else {
            if (fragmentActivity.isFinishing()) {
                return;
            }
        }
        dialog.show();
    }

    /**
     * Does nothing, so the dialog field still points to the dismissed dialog until the next show
     * call replaces it.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
