/*
 * Confirm handler for an SmsCodeDialog: on confirm it sends the received message's content as a
 * command from the activity, then finishes it.
 */
package app.trtc.listeners;

import app.dialog.SmsCodeDialog;
import app.im.message.ReceivedMessageEvent;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;

public class CallEndCallback implements SmsCodeDialog.ConfirmCallback {
    public final TRTCMainActivity activity;
    public final ReceivedMessageEvent result;
public CallEndCallback(TRTCMainActivity activity, ReceivedMessageEvent result){
    this.activity = activity;
    this.result = result;
}
    @Override
    public void onConfirm() {
        // The content is read at confirm time, so result and its message must be non-null by then.
        TRTCMainActivity.sendCommandMessage(activity, false, result.getMessage().getContent());
        activity.finish();
    }
}
