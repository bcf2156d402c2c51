/*
 * Publishes a video once its cover image path is ready, forwarding the stored path, type,
 * duration, extra and listener to ChatPresenter.publishVideo.
 */
package app.chat.session;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

public class VideoPublishCoverListener implements CoverUtil.ICoverListener {

    public final TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    public final ChatPresenter publisher;
    public final String videoPath;
    public final String extra;
    public final int type;
    public final Long duration;

    public VideoPublishCoverListener (ChatPresenter publisher, String videoPath, int type,
                                      Long duration,
                                      String extra,
                                      TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.publisher = publisher;
        this.videoPath = videoPath;
        this.type = type;
        this.duration = duration;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void onCoverPath (String coverImagePath) {
        // 视频信息映射
        ChatPresenter. publishVideo(publisher, coverImagePath,
                videoPath, videoPath,
                type,
                duration,
                extra,
                listener);
    }
}
