// Stand-in for LiteAVSDK's TXLivePusher (com.tencent.liteav:LiteAVSDK_Professional). The served SDK
// captures, encodes and pushes with a native engine that does not load under Robolectric (and this
// app calls the BGM methods of an older release). The stand-in opens no camera: the preview reports
// its first frame (event 1007) on the main thread; startPusher asks the SDK's licence check, which
// a stand-in always refuses (-5), so nothing is ever pushed.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public static final int PUSH_EVT_FIRST_FRAME_AVAILABLE = 1007;
    public static final int ERR_LICENCE = -5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private ITXLivePushListener listener;
    private TXLivePushConfig config;
    private TXCloudVideoView preview;
    public boolean frontCamera = true;
    public boolean flashLight;
    public String bgm;

    public TXLivePusher(android.content.Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public boolean setMirror(boolean mirror) {
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        view.showingVideo = true;
        main.post(() -> event(PUSH_EVT_FIRST_FRAME_AVAILABLE, "first frame captured"));
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (preview != null) preview.showingVideo = false;
        preview = null;
    }

    /** The licence is checked first; the stand-in's check always refuses. */
    public int startPusher(String url) {
        return ERR_LICENCE;
    }

    public void stopPusher() {
    }

    public void resumePusher() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean turnOnFlashLight(boolean enable) {
        flashLight = enable;
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public boolean playBGM(String path) {
        bgm = path;
        return true;
    }

    public boolean stopBGM() {
        bgm = null;
        return true;
    }

    public boolean pauseBGM() {
        return bgm != null;
    }

    public boolean resumeBGM() {
        return bgm != null;
    }

    private void event(int code, String msg) {
        if (listener == null) return;
        Bundle b = new Bundle();
        b.putString("EVT_MSG", msg);
        listener.onPushEvent(code, b);
    }
}
