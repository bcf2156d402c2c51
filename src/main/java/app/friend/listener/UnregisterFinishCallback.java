/*
 * Callback given to SmsCodeDialog on the unregister screen. It finishes the activity whatever
 * index it receives.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.UnregisterUserActivity;

import app.dialog.SmsCodeDialog;

public class UnregisterFinishCallback implements SmsCodeDialog.IndexCallback {
    public final UnregisterUserActivity activity;

    public UnregisterFinishCallback(UnregisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        activity.finish();
    }
}
