// Stand-in for LiteAVSDK's ITXLivePlayListener (com.tencent.liteav:LiteAVSDK_Professional): the
// player's events (code + Bundle with "EVT_MSG") and its network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
