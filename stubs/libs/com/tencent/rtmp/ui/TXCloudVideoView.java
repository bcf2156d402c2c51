// Stand-in for LiteAVSDK's TXCloudVideoView (com.tencent.liteav:LiteAVSDK_Professional): the frame a
// preview or a remote video is drawn in. Nothing is rendered under Robolectric; the view only
// tells whether it is showing video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public boolean showingVideo;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        showingVideo = false;
    }
}
