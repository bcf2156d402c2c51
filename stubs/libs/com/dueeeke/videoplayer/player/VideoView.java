// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): a video player view. It plays its url with
// Android's MediaPlayer into a render view from its factory, keeps the play state, and tells its
// controller (and so the control components) of each state change.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

import java.io.IOException;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private String mUrl;
    private boolean mLooping;
    private RenderViewFactory mRenderViewFactory;
    private BaseVideoController mVideoController;
    private IRenderView mRenderView;
    private MediaPlayer mMediaPlayer;
    private int mCurrentPlayState = STATE_IDLE;
    private final int[] mVideoSize = {0, 0};

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setVideoController(@Nullable BaseVideoController videoController) {
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = videoController;
        if (videoController == null) return;
        videoController.setMediaPlayer(this);
        if (videoController.getParent() instanceof ViewGroup) ((ViewGroup) videoController.getParent()).removeView(videoController);
        addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the url from the beginning, or goes on after a pause. */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            resume();
            return;
        }
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) return;
        // This stub never asks the controller's showNetWarning before starting. DKVideoPlayer's
        // VideoView does ask it for a non-local source and aborts the start when it returns true.
        if (mUrl == null || mUrl.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoSize[0] = width;
            mVideoSize[1] = height;
            if (mRenderView != null) mRenderView.setVideoSize(width, height);
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setPlayState(STATE_BUFFERING);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setPlayState(STATE_BUFFERED);
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        addRenderView();
        try {
            mMediaPlayer.setDataSource(mUrl);
            setPlayState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void addRenderView() {
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory != null ? mRenderViewFactory.createRenderView(getContext()) : new TextureRenderView(getContext());
        final MediaPlayer player = mMediaPlayer;
        mRenderView.attachToPlayer(new AbstractPlayer() {
            @Override
            public void setSurface(Surface surface) {
                if (player == mMediaPlayer) player.setSurface(surface);
            }
        });
        addView(mRenderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public void pause() {
        if (mMediaPlayer != null && isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PLAYBACK_COMPLETED)) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops and frees the player and its render view; the view can start a url again. */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mVideoSize[0] = mVideoSize[1] = 0;
        setPlayState(STATE_IDLE);
        if (mVideoController != null) mVideoController.removeAllPrivateComponents();
    }

    /** true when the back press was used (by the controller). */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    public boolean isPlaying() {
        // Only STATE_PLAYING counts here, so during STATE_BUFFERING or STATE_BUFFERED this returns
        // false and pause does nothing. DKVideoPlayer instead asks the decoder whether it is
        // playing, in any playback state.
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
    }
}
