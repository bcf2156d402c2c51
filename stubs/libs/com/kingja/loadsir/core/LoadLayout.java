// Stand-in for LoadSir (com.kingja.loadsir): the frame put where a registered view stood; it holds
// that view and shows either it or the layout of the current state.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final View successView;
    private View stateView;
    private Class<? extends Callback> currentCallback;

    LoadLayout(Context context, View successView, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.successView = successView;
        this.onReloadListener = onReloadListener;
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback.setCallback(null, getContext(), onReloadListener));
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        currentCallback = callback;
        if (callback == SuccessCallback.class) {
            successView.setVisibility(VISIBLE);
            return;
        }
        Callback state = callbacks.get(callback);
        // A state never set up is built here through its no-argument constructor, where the real
        // LoadSir throws for any callback not added through its builder.
        if (state == null) {
            try {
                state = callback.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.", e);
            }
            setupCallback(state);
        }
        successView.setVisibility(INVISIBLE);
        stateView = state.getRootView();
        if (stateView.getParent() instanceof ViewGroup) ((ViewGroup) stateView.getParent()).removeView(stateView);
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
