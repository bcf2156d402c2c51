/*
 * Receives the result of a video compression started on the post screen. On success it asks for a
 * cover image of the output, and the cover callback then publishes the video. On failure it ends
 * the loading state.
 */
package app.friend.listener;

import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.tencent.qcloud.ugckit.utils.CoverUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import app.util2.FileUtils;
import timber.log.Timber;

public class VideoCompressListener implements TXVideoEditer.TXVideoGenerateListener {
    /**
     * These fields are public so the cover callback can read the screen and the path.
     */
    public final SendFriendCircleActivity activity;
    public final String path;

    public VideoCompressListener(SendFriendCircleActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * Progress is ignored; only completion matters here.
     */
    @Override
    public void onGenerateProgress(float progress) {
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        Timber.d("压缩成功，文件大小：%s", FileUtils.getFileSize(path));
        // A failed or non-video output gets no cover and is not published. Only the loading state is closed.
        if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK && FileUtils.isVideoFile(path)) {
            // 获取视频封面
            CoverUtil.getInstance().setInputPath(path);

            Timber.d("获取视频缩略图开始：%s", System.currentTimeMillis());
            // The shared cover helper was given the output path just above, because
            // createThumbFile takes only the listener. That listener publishes the video when the
            // cover arrives.
            CoverUtil.getInstance().createThumbFile(new SendVideoCoverListener(this));
        } else {
            activity.closeLoad();
        }
    }
}
