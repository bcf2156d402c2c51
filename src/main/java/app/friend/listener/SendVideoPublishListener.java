/*
 * Receives the results of the video upload used when posting a moment. On completion it first
 * closes the loading indicator. On code 0 it builds the post parameters, adding the text content
 * if the input is not empty plus the returned cover and video URLs, and submits them through the
 * activity. Codes 1000 to 1006 show a failure toast and log the error message. Upload progress is
 * ignored, and any other code only closes the indicator.
 */
package app.friend.listener;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频上传发布的监听 类
 */

public class SendVideoPublishListener implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    public final SendFriendCircleActivity activity;

    public SendVideoPublishListener(SendFriendCircleActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {

    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // Closed before the switch, so the indicator goes away on every result code.
        activity.closeLoad();
        Timber.d("");
        switch (result.retCode) {
            case 0:
                Timber.d("腾讯视频返回 %s", result);

                Map<String, String> params = new HashMap<>();

                // Empty text leaves out the content key entirely, so a video-only post carries
                // only videoAbbrImg and videoPath.
                if (StringUtils.isNotEmpty((Object) activity.mEtContent.getText().toString())) {
                    String content = activity.mEtContent.getText().toString();
                    CommonUtils.identityString(content);
                    params.put("content", content);
                }

                // The cover URL goes in as videoAbbrImg, the same field the friend-circle list
                // later reads as the video thumbnail.
                params.put("videoAbbrImg", result.coverURL);
                params.put("videoPath", result.videoURL);
                SendFriendCircleActivity.submitFeedFor(activity, params);
                break;
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
                // The toast appends the result object's string form to the failure text.
                ToastUtils.show(activity.getString(R.string.push_video_faild) + result);
                Timber.d("上传视频失败 %s", result.descMsg);
                break;
        }
    }
}
