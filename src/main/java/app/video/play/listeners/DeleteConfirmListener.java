/*
 * Runs when the user confirms deleting their own video. It builds a request with the video number
 * of the entity held by the parent share listener and sends it with the user's token and a loading
 * dialog. The response goes to a DeleteSuccessCallback, which reaches the activity through this
 * listener's parent chain.
 */
package app.video.play.listeners;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import java.util.Map;

import app.network.ApiClient;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;

public class DeleteConfirmListener implements SmsCodeDialog.ConfirmCallback {
    public final ShareClickListener parent;

    public DeleteConfirmListener(ShareClickListener shareClickListener) {
        this.parent = shareClickListener;
    }

    @Override
    public void onConfirm() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("videoNo", parent.entity.getVideoNo());
        ApiClient.getInstance().request(
                params
                , "030407"
                , CommonEntity.getInstance().getUser().getToken()
                , new LoadingDialog(ShortVideoActivity.getLocalActivity(parent.listener.activity))).subscribe(new DeleteSuccessCallback(this).setContext(ShortVideoActivity.getTargetActivity(parent.listener.activity)));
    }
}
