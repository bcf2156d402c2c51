// Stand-in for LiteAVSDK's TXLivePlayer (com.tencent.liteav:LiteAVSDK_Professional). The served
// SDK decodes and renders with a native engine that does not load under Robolectric. The stand-in
// decodes nothing: a live (rtmp/flv) URL starts "playing" in its view on the main thread; any other
// URL is refused (-1).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public int startPlay(String url, int type) {
        if (url == null || !(url.startsWith("rtmp://") || url.startsWith("http"))) return -1;
        playing = true;
        main.post(() -> {
            if (playing && view != null) view.showingVideo = true;
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        if (view != null) view.showingVideo = false;
        return 0;
    }
}
