/*
 * Base for a push engine's view holder: subclasses inflate the preview, implement the camera,
 * push, background music and release hooks, and report progress through the LivePushListener the
 * screen sets. startCountDown shows its numbers over the preview, and release clears the listener
 * before calling onRelease.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.beauty.DefaultEffectListener;
import com.solsanix.chat.mvp.ui.live.beauty.TxBeautyEffectListener;
import com.solsanix.chat.mvp.ui.live.interfaces.LivePushListener;

/**
 * The anchor's camera preview and push: what the anchor screen asks of a push engine, and the
 * count-down shown once the push starts.
 */
public abstract class AbsLivePushViewHolder extends AbsViewHolder {
    public static final String TAG = "LivePushViewHolder";
    public LivePushListener mLivePushListener;
    public View mPreView;
    public boolean mStartPush;
    public boolean mFlashOpen;
    /**
     * Declared values are assigned only after the super constructor returns, so inside init(),
     * which AbsViewHolder's constructor calls, mCameraFront is still false.
     */
    public boolean mCameraFront = true;
    public int mCount;

    public AbsLivePushViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Empty so subclasses need not bind views; it runs from the super constructor, before any
     * field initialiser of this class or a subclass.
     */
    @Override
    public void init() {
    }

    public void setLivePushListener(LivePushListener livePushListener) {
        mLivePushListener = livePushListener;
    }

    /** 3, 2, 1 over the preview, one a second, then hidden. */
    public void startCountDown() {
        TextView countDown = findViewById(R.id.tv_count_down);
        mCount = 3;
        countDown.setVisibility(View.VISIBLE);
        // The first number shows at once and the posted runnable counts down from there: 3 now, 2
        // after one second, 1 after two, hidden after three.
        countDown.setText(String.valueOf(mCount));
        countDown.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCount--;
                if (mCount > 0) {
                    countDown.setText(String.valueOf(mCount));
                    countDown.postDelayed(this, 1000);
                } else {
                    countDown.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }

    /** Stops the push and lets go of the engine; the listener hears nothing more. */
    public void release() {
        // Cleared before onRelease, so a subclass reading mLivePushListener while releasing finds
        // null.
        mLivePushListener = null;
        onRelease();
    }

    public abstract DefaultEffectListener getDefaultEffectListener();

    public abstract TxBeautyEffectListener getTxBeautyEffectListener();

    public abstract void startPush(String streamUrl);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onCameraRestart();

    public abstract void onRelease();

    public abstract void toggleCamera();

    public abstract void toggleFlash();

    public abstract void startBgm(String bgmPath);

    public abstract void stopBgm();

    public abstract void pauseBgm();

    public abstract void resumeBgm();
}
