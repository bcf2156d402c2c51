/*
 * Lets the anchor move three seek bars and pick one of three filters, and forwards each change to
 * whichever EffectListener is set. Two listener kinds are served: TxBeautyEffectListener gets
 * level and filter setters, and DefaultEffectListener gets its own change callbacks; any other
 * listener, or none, receives nothing. The panel starts hidden in init, show attaches and reveals
 * it, and release drops both listeners.
 */
package com.solsanix.chat.mvp.ui.live.beauty;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.views.AbsViewHolder;
import com.tencent.liteav.demo.beauty.bean.FilterBean;

/**
 * The anchor's beauty panel: smoothing, whitening and ruddiness levels (0-9) and a colour filter,
 * each change handed to the EffectListener at once.
 */
public class TxBeautyViewHolder extends AbsViewHolder implements BeautyViewHolder, SeekBar.OnSeekBarChangeListener {
    public static final float FILTER_STRENGTH = 0.5f;
    /**
     * FILTER_VIEWS and FILTER_IMAGES are read by the same index; index 0 means no filter, holds 0
     * and is never decoded.
     */
    public static final int[] FILTER_VIEWS = {R.id.tv_filter_none, R.id.tv_filter_warm, R.id.tv_filter_cool};
    public static final int[] FILTER_IMAGES = {0, R.drawable.filter_warm, R.drawable.filter_cool};

    public EffectListener mEffectListener;
    public VisibleListener mVisibleListener;

    public TxBeautyViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_beauty_tx;
    }

    @Override
    public void init() {
        for (int id : new int[]{R.id.sb_beauty, R.id.sb_whiteness, R.id.sb_ruddy}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(this);
        }
        for (int i = 0; i < FILTER_VIEWS.length; i++) {
            final int type = i;
            // type is copied into a final local so each click handler keeps its own index.
            findViewById(FILTER_VIEWS[i]).setOnClickListener(v -> selectFilter(type));
        }
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        // This also runs when progress is set in code, since fromUser is not checked; any bar
        // other than beauty or whiteness is taken as ruddiness.
        if (mEffectListener instanceof TxBeautyEffectListener) {
            TxBeautyEffectListener tx = (TxBeautyEffectListener) mEffectListener;
            if (id == R.id.sb_beauty) tx.setBeautyLevel(progress);
            else if (id == R.id.sb_whiteness) tx.setWhitenessLevel(progress);
            else tx.setRuddyLevel(progress);
        } else if (mEffectListener instanceof DefaultEffectListener) {
            DefaultEffectListener listener = (DefaultEffectListener) mEffectListener;
            if (id == R.id.sb_beauty) listener.onMoPiChanged(progress);
            else if (id == R.id.sb_whiteness) listener.onMeiBaiChanged(progress);
            else listener.onHongRunChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Type 0 is no filter; the chosen filter's name is marked. */
    public void selectFilter(int type) {
        for (int i = 0; i < FILTER_VIEWS.length; i++) {
            // Only the chosen filter's name is marked selected; the others are cleared.
            findViewById(FILTER_VIEWS[i]).setSelected(i == type);
        }
        // Type 0 skips decoding and passes a null bitmap; the filter's name comes from its view's
        // text.
        FilterBean filter = new FilterBean(((TextView) findViewById(FILTER_VIEWS[type])).getText().toString(),
                type == 0 ? null : BitmapFactory.decodeResource(mContext.getResources(), FILTER_IMAGES[type]));
        if (mEffectListener instanceof TxBeautyEffectListener) {
            ((TxBeautyEffectListener) mEffectListener).setFilter(filter.bitmap, type);
            ((TxBeautyEffectListener) mEffectListener).setFilterStrength(FILTER_STRENGTH);
        } else if (mEffectListener instanceof DefaultEffectListener) {
            ((DefaultEffectListener) mEffectListener).onFilterChanged(filter);
        }
    }

    @Override
    public void show() {
        // The panel is attached before it is made visible, so show works even when it is not yet
        // in the parent.
        addToParent();
        mContentView.setVisibility(View.VISIBLE);
        if (mVisibleListener != null) mVisibleListener.onVisibleChanged(true);
    }

    @Override
    public void hide() {
        mContentView.setVisibility(View.GONE);
        if (mVisibleListener != null) mVisibleListener.onVisibleChanged(false);
    }

    @Override
    public boolean isShowed() {
        // Being attached and being visible are both needed; a detached panel counts as hidden even
        // with VISIBLE set.
        return mContentView.getParent() != null && mContentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void release() {
        // After release, bar moves and filter taps reach no listener.
        mEffectListener = null;
        mVisibleListener = null;
    }

    @Override
    public void setEffectListener(EffectListener listener) {
        mEffectListener = listener;
    }

    @Override
    public void setVisibleListener(VisibleListener listener) {
        mVisibleListener = listener;
    }
}
