/*
 * When the SmsCodeDialog is confirmed, removes the friend by passing the user number that
 * FriendDetailActivity currently holds to its removeFriend.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;

import app.dialog.SmsCodeDialog;

public class FriendDetailRefreshCallback implements SmsCodeDialog.ConfirmCallback {
    public final FriendDetailActivity activity;

    public FriendDetailRefreshCallback(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }
    @Override
    public void onConfirm() {
        FriendDetailActivity.removeFriend(activity, FriendDetailActivity.getUserNo(activity));
    }
}
