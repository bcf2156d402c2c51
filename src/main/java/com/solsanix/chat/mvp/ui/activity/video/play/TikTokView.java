/*
 * A FrameLayout that the dueeeke video player drives as a control component. The player calls
 * attach with its ControlWrapper, then reports each state through onPlayStateChanged, which
 * toggles the cover, the play icon and the DyProgressBar. The child views are looked up in
 * onFinishInflate, so this view must be inflated from XML that contains iv_thumb, play_btn and
 * dy_progress. If it is built with a constructor alone, those fields stay null. Taps go to a
 * PlayClickListener given this view, which can reach the wrapper through the static getController.
 */
package com.solsanix.chat.mvp.ui.activity.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.DyProgressBar;

import app.video.play.listeners.PlayClickListener;

/**
 * The overlay of one page of the short-video player: the cover until the video plays, the play
 * icon while it is paused, the loading bar while it buffers; a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach. It is null until the player attaches this component, so getController returns
     * null before that.
     */
    public ControlWrapper controller;
    public ImageView thumb;
    public ImageView playButton;
    public DyProgressBar progressBar;

    public TikTokView(@NonNull Context context) {
        super(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumb = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        progressBar = findViewById(R.id.dy_progress);
        // Registered after the children are found, so the listener only ever sees a view whose
        // fields are filled.
        setOnClickListener(new PlayClickListener(this));
    }

    /**
     * A static accessor that takes the view, letting code that holds only the view reach its
     * wrapper.
     */
    public static ControlWrapper getController(TikTokView view) {
        return view.controller;
    }

    public DyProgressBar getDyProgressBar() {
        return progressBar;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        controller = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle restores the cover and hides the icon and the bar, giving the page its unplayed
            // look.
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                progressBar.stop();
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                progressBar.stop();
                break;
            // Pause leaves the loading bar as it was; only idle, playing, prepared and buffered
            // stop it.
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            // Preparing and buffering only start the bar, and the cover and icon keep their
            // current visibility.
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                progressBar.start();
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                progressBar.stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
