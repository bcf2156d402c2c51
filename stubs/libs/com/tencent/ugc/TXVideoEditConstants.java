// Stand-in for LiteAVSDK's TXVideoEditConstants (com.tencent.liteav:LiteAVSDK_Professional): the
// result and video-info holders of the video editor. The served SDK's native engine does not run
// under Robolectric; these plain holders let the app's code run.
package com.tencent.ugc;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXVideoInfo {
        /** Milliseconds. */
        public long duration;
        public long fileSize;
        public int width;
        public int height;
    }
}
