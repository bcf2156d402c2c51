/*
 * Acts as a confirm callback that passes the group number from the activity's chat details to
 * ChatDetailsActivity.exitGroupStatic. The group number is read when confirm fires, so it comes
 * from the most recent details load.
 */
package app.chat.listener;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import app.dialog.SmsCodeDialog;

public class RefreshGroupAction implements SmsCodeDialog.ConfirmCallback {
    public final ChatDetailsActivity chatActivity;

    public RefreshGroupAction(ChatDetailsActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onConfirm() {
        ChatDetailsActivity.exitGroupStatic(chatActivity, ChatDetailsActivity.getChatDetails(chatActivity).getGroupNo());
    }
}
