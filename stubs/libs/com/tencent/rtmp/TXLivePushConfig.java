// Stand-in for LiteAVSDK's TXLivePushConfig (com.tencent.liteav:LiteAVSDK_Professional): the push
// settings the app sets; the stand-in pusher encodes nothing, so they are only kept.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public boolean nearestIP;
    public int hardwareAcceleration = 2;
    public Bitmap pauseImg;

    public void enableNearestIP(boolean enable) {
        nearestIP = enable;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }
}
