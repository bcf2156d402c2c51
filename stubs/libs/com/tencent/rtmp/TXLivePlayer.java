// Stand-in for LiteAVSDK's TXLivePlayer (com.tencent.liteav:LiteAVSDK_Professional). The served
// SDK decodes and renders with a native engine that does not load under Robolectric. The stand-in
// decodes nothing: a live (rtmp/flv) URL starts "playing" in its view and reports play begin (2004)
// on the main thread; any other URL is refused (-1).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public int startPlay(String url, int type) {
        if (url == null || !(url.startsWith("rtmp://") || url.startsWith("http"))) return -1;
        playing = true;
        main.post(() -> {
            if (!playing) return;
            if (view != null) view.showingVideo = true;
            if (listener != null) {
                Bundle b = new Bundle();
                b.putString("EVT_MSG", "play begin");
                listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, b);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        if (view != null) view.showingVideo = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
