// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): the decoder a render view draws into.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

public abstract class AbstractPlayer {
    public abstract void setSurface(Surface surface);
}
