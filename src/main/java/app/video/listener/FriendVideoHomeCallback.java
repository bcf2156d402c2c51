/*
 * Bridges the SMS-code dialog's confirm action to the friend video home screen, so confirming runs
 * the follow toggle on the given activity.
 */
package app.video.listener;

import app.dialog.SmsCodeDialog;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

public class FriendVideoHomeCallback implements SmsCodeDialog.ConfirmCallback {

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeCallback(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FriendVideoHomeActivity.toggleFollow(activity);
    }
}
