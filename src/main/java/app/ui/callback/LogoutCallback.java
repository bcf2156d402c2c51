/*
 * When the dialog is confirmed, clears the activity's loggingOut flag, starts LoginActivity from
 * whatever activity is on top of the stack, and then finishes every activity the stack tracks.
 */
package app.ui.callback;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import app.dialog.SmsCodeDialog;
import app.util2.ActivityStack;

public class LogoutCallback implements SmsCodeDialog.ConfirmCallback {
    public final MainActivity activity;

    public LogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.loggingOut = false;
        // The login screen is started before the stack is cleared, so a live top activity is still
        // there to launch it from.
        activity.startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), LoginActivity.class));
        ActivityStack.getInstance().finishAllActivities();
    }
}
