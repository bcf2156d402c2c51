// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): what a control component may ask of the player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView mPlayerControl;
    private final BaseVideoController mController;

    public ControlWrapper(VideoView playerControl, BaseVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    /** Pauses a playing video, otherwise plays it. */
    public void togglePlay() {
        if (mPlayerControl.isPlaying()) {
            mPlayerControl.pause();
        } else {
            mPlayerControl.start();
        }
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public int[] getVideoSize() {
        return mPlayerControl.getVideoSize();
    }

    public BaseVideoController getController() {
        return mController;
    }
}
