// Stand-in for UGCKit's VideoEditerSDK (Tencent UGCKit demo module, never published): holds the
// one video editor of the app and reads the edited video's info with MediaMetadataRetriever.
package com.tencent.qcloud.ugckit.module.effect;

import android.media.MediaMetadataRetriever;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

public class VideoEditerSDK {
    private static final VideoEditerSDK instance = new VideoEditerSDK();
    private TXVideoEditer editer;

    public static VideoEditerSDK getInstance() {
        return instance;
    }

    public void initSDK() {
        if (editer == null) {
            editer = new TXVideoEditer(null);
        }
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void releaseSDK() {
        if (editer != null) {
            editer.release();
        }
    }

    public void clear() {
        editer = null;
    }

    /** Duration, size and file size of the editor's current video; null when there is none. */
    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        if (editer == null || editer.getVideoPath() == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(editer.getVideoPath());
            TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
            info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.fileSize = new File(editer.getVideoPath()).length();
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
