// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer): the layer over a VideoView that holds the
// control components and tells them of play state changes.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    /** Component to whether it lives elsewhere (private) rather than inside this controller. */
    private final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private ControlWrapper mControlWrapper;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    protected abstract int getLayoutId();

    /** Whether to warn before playing over a mobile network. */
    public boolean showNetWarning() {
        // Always true in this stub. In DKVideoPlayer the warning applies only on a mobile network
        // when playing on mobile has not been allowed.
        return true;
    }

    public void setMediaPlayer(VideoView mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) component.attach(mControlWrapper);
    }

    /** isPrivate: the component's view stays where it is instead of being added to this controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        if (!isPrivate) {
            if (component.getView().getParent() instanceof ViewGroup) ((ViewGroup) component.getView().getParent()).removeView(component.getView());
            addView(component.getView(), 0);
        }
    }

    public void removeAllPrivateComponents() {
        mControlComponents.values().removeIf(isPrivate -> isPrivate);
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents.keySet()) component.onPlayStateChanged(playState);
    }

    /** true when a back press was used by the controller. */
    public boolean onBackPressed() {
        // Always false in this stub. DKVideoPlayer's controller takes the back press when it is
        // locked or in full screen.
        return false;
    }
}
