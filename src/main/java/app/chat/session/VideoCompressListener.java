/*
 * Receives the result of video generation. A failure is reported to the publish listener with the
 * generator's code and message, and nothing more happens. Success starts thumbnail creation, whose
 * callback, a CoverThumbListener built on this object, publishes the video using the fields stored
 * here.
 */
package app.chat.session;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.CoverUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import app.util2.FileUtils;
import timber.log.Timber;

public class VideoCompressListener implements TXVideoEditer.TXVideoGenerateListener {

    public final TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    public final ChatPresenter publisher;
    public final String videoPath;
    public final String title;
    public final String extra;
    public final int type;
    public final Long duration;

    public VideoCompressListener (ChatPresenter publisher, String videoPath, String title,
                                  int type, Long duration, String extra,
                                  TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.publisher = publisher;
        this.videoPath = videoPath;
        this.title = title;
        this.type = type;
        this.duration = duration;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void onGenerateProgress (float progress) {

    }

    @Override
    public void onGenerateComplete (TXVideoEditConstants.TXGenerateResult result) {
        if (result.retCode != TXVideoEditConstants.GENERATE_RESULT_OK) {
            Timber.d("压缩失败：%s", result.descMsg);
            // The generate code and message are copied into a publish result, so the caller learns
            // of a compression failure through the same callback as a publish outcome.
            TXUGCPublishTypeDef.TXPublishResult publishResult = new TXUGCPublishTypeDef.TXPublishResult();
            publishResult.retCode = result.retCode;
            publishResult.descMsg = result.descMsg;
            listener.onPublishComplete(publishResult);
            return;
        }
        Timber.d("压缩成功，文件大小：%s", FileUtils.getFileSize(videoPath));

        // The input path is set on the shared CoverUtil instance before createThumbFile is called,
        // so the thumbnail is taken from this video.
        CoverUtil.getInstance().setInputPath(videoPath);

        Timber.d("获取视频缩略图开始：%s", System.currentTimeMillis());
        CoverUtil.getInstance().createThumbFile(new CoverThumbListener(this));

    }
}
