// Stand-in for LiteAVSDK's TXLog (com.tencent.liteav:LiteAVSDK_Professional): the SDK's log, written
// to android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
