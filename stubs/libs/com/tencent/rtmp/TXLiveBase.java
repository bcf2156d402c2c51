// Stand-in for LiteAVSDK's TXLiveBase (com.tencent.liteav:LiteAVSDK_Professional): keeps the licence
// url and key the app sets; the served SDK's native engine does not run under Robolectric.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }
}
