/*
 * Receives the Tencent cloud upload result for the send video screen: it closes the loading
 * indicator, then on return code 0 saves the uploaded video and cover URLs, and on codes 1000 to
 * 1006 shows a failure toast.
 */
package app.video.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import app.util2.ToastUtils;

public class SendVideoPublishListener implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    public final SendVideoActivity activity;

    public SendVideoPublishListener(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // Closed before the code is checked, so the loading indicator goes away whatever the
        // outcome.
        activity.closeLoad();
        switch (result.retCode) {
            case 0:
                timber.log.Timber.d("腾讯视频返回 %s", result);
                SendVideoActivity.saveVideo(activity, result.videoURL, result.coverURL);
                break;
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006: {
                // The result object is appended to the message, so its string form is shown to the
                // user.
                ToastUtils.show(activity.getString(R.string.push_video_faild) + result);
                break;
            }
            // Any other code does nothing more, since loading is already closed.
            default:
                break;
        }
    }
}
