/*
 * Bridges thumbnail creation to publishing: once the cover image path is ready, it calls
 * ChatPresenter.publishVideo with that path plus the title, video path, type, duration, extra and
 * publish listener held by the VideoCompressListener it was built with.
 */
package app.chat.session;

import com.tencent.qcloud.ugckit.utils.CoverUtil;

public class CoverThumbListener implements CoverUtil.ICoverListener {

    public final VideoCompressListener compressListener;

    public CoverThumbListener (VideoCompressListener compressListener) {
        this.compressListener = compressListener;
    }

    @Override
    public void onCoverPath (String coverImagePath) {
        // 视频信息映射
        ChatPresenter. publishVideo(compressListener.publisher, coverImagePath,
                compressListener.title, compressListener.videoPath,
                compressListener.type,
                compressListener.duration,
                compressListener.extra,
                compressListener.listener);
    }
}
