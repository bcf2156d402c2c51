// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): the player's debug log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    private static final String TAG = "DKPlayer";

    public static void d(String msg) {
        // Logs on every call here, while the library's L logs only when logging is turned on in
        // the player's config.
        Log.d(TAG, msg);
    }
}
