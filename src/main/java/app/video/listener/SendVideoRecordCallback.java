/*
 * Confirmation handler for the send video screen: on confirm it closes the activities stacked
 * above the video recording screen, as the success callback also does after sending.
 */
package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;

import app.dialog.SmsCodeDialog;
import app.util2.ActivityStack;

public class SendVideoRecordCallback implements SmsCodeDialog.ConfirmCallback {

    public final SendVideoActivity activity;

    public SendVideoRecordCallback(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ActivityStack.getInstance().finishAboveClass(TCVideoRecordActivity.class, true);
    }
}
