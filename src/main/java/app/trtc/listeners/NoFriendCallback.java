/*
 * Confirm handler that builds a fresh result entity marked no_friend, serializes it to JSON with
 * Gson, sends that text as a command message and then finishes the activity.
 */
package app.trtc.listeners;

import app.dialog.SmsCodeDialog;
import com.nordelor.common.entity.TRTCEntity;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;
import com.google.gson.Gson;

public class NoFriendCallback implements SmsCodeDialog.ConfirmCallback {
    public final TRTCMainActivity activity;

    public NoFriendCallback(TRTCMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm() {
        TRTCEntity trtcModel = new TRTCEntity();
        // Type and content both come from the no_friend constant, so the pair always matches.
        trtcModel.setResultType(TRTCEntity.TRTCResultType.no_friend.getResultType());
        trtcModel.setResultContent(TRTCEntity.TRTCResultType.no_friend.getResultContent());
        Gson gson = new Gson();
        // The JSON string, not the entity, is what gets sent.
        String commandMsg = gson.toJson(trtcModel);
        TRTCMainActivity.sendCommandMessage(activity, false, commandMsg);
        activity.finish();
    }


}
