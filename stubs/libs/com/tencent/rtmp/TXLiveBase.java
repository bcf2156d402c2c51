// Stand-in for LiteAVSDK's TXLiveBase (com.tencent.liteav:LiteAVSDK_Professional): the app hands it
// the licence url and key; the served SDK's native engine does not run under Robolectric.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
    }
}
