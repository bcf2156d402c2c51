// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): the view that shows the decoded video.
package com.dueeeke.videoplayer.render;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public interface IRenderView {
    void attachToPlayer(@NonNull AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    /** 0: fit inside, keeping the aspect ratio; 5: fill, cropping the overflow. */
    void setScaleType(int scaleType);

    View getView();

    Bitmap doScreenShot();

    void release();
}
