/*
 * Render view that forwards calls to a wrapped render view, except for scaling. Outside calls to
 * setScaleType are ignored, and setVideoSize picks the scale type from the video's width and
 * height.
 */
package app.video.play.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * @desc 包装视频渲染视图
 */

public class RenderViewWrapper implements com.dueeeke.videoplayer.render.IRenderView {
    public com.dueeeke.videoplayer.render.IRenderView delegate;

    public RenderViewWrapper(@NonNull com.dueeeke.videoplayer.render.IRenderView renderView) {
        delegate = renderView;
    }

    @Override
    public Bitmap doScreenShot() {
        return delegate.doScreenShot();
    }

    @Override
    public void attachToPlayer(@NonNull com.dueeeke.videoplayer.player.AbstractPlayer renderListener) {
        delegate.attachToPlayer(renderListener);
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void release() {
        delegate.release();
    }

    /**
     * Example: 720x1280 is taller than wide and gets scale type 5, while 1280x720 or 1080x1080
     * gets 0. A zero or negative dimension leaves both size and scale type unchanged.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            delegate.setVideoSize(videoWidth, videoHeight);
            if (videoHeight > videoWidth) {
                delegate.setScaleType(5); //竖向视频
            } else {
                delegate.setScaleType(0); //横向或正方形视频
            }
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        delegate.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        //忽略外部设置的缩放类型，由setVideoSize决定
    }
}
