/*
 * A small white-on-black text overlay that plugs into the video player's control layer as a
 * component. The player passes in a ControlWrapper through attach. On each play-state change the
 * view rewrites its text with the state name and the current video width and height, then raises
 * itself above its siblings. A player-state change only raises the view. Lock, visibility and
 * progress events are ignored.
 */
package com.solsanix.chat.mvp.ui.activity.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.chat.core.util.VideoUtils;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class DebugInfoView extends AppCompatTextView implements IControlComponent{

    /**
     * Set through attach; getDebugInfo reads it, so it must be set before onPlayStateChanged is called.
     */
    public ControlWrapper player;

    /**
     * Each of the three constructors applies the same styling: white 10sp text on black, with
     * layout params that wrap content and centre horizontally inside a FrameLayout parent.
     */
    public DebugInfoView(Context context) {
        super(context);

        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setBackgroundResource(android.R.color.black);
        setTextSize(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
    }

    public DebugInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setBackgroundResource(android.R.color.black);
        setTextSize(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
    }

    public DebugInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setBackgroundResource(android.R.color.black);
        setTextSize(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
    }

    @Override
    public View getView() {
        // Returns the view itself, so the controller adds this text view directly rather than a
        // wrapper layout.
        return this;
    }

    @Override
    public void onLockStateChanged(boolean isVisible) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void attach(@NonNull ControlWrapper player) {
        this.player = player;
    }

    @Override
    public void setProgress(int first, int second) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only changes the z-order. The text stays as the last play-state change left it.
        bringToFront();
    }

    public String getCurrentPlayer(){
        return "";
    }

    /**
     * videoSize is read as a two-element array with the width at index 0 and the height at index
     * 1. For example, a 720x1280 stream yields the state name, then "video width: 720 , height:
     * 1280" on the second line. getCurrentPlayer adds an empty prefix here.
     */
    public String getDebugInfo(int playerState) {
        int[] videoSize = player.getVideoSize();
        return getCurrentPlayer() + VideoUtils.stateToString(playerState) + "\n" +
                "video width: " + videoSize[0] + " , height: " + videoSize[1] ;
    }

    @Override
    public void onPlayStateChanged(int playerState) {
        setText(getDebugInfo(playerState));
        // Raising after setText keeps the new text on top of components that were added after this
        // one.
        bringToFront();
    }
}
