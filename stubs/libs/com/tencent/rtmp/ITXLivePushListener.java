// Stand-in for LiteAVSDK's ITXLivePushListener (com.tencent.liteav:LiteAVSDK_Professional): the
// pusher's events (code + Bundle with "EVT_MSG") and its network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
