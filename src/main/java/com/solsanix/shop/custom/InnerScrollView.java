/*
 * Subclasses ScrollView to report each framework over-scroll to an optional listener. The flag
 * passed is true only when the vertical scroll was clamped at a nonzero scrollY.
 */
package com.solsanix.shop.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义的ScrollView
 */
public class InnerScrollView extends ScrollView {

    public OnOverScrollListener overScrollListener;

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overScrollListener != null) {
            // Being clamped at scrollY 0 gives false, as does reaching a nonzero scrollY without
            // clamping. Only clampedY with scrollY != 0 gives true.
            overScrollListener.onOverScroll(this, scrollY != 0 && clampedY);
        }
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        overScrollListener = listener;
    }

    public interface OnOverScrollListener {

        void onOverScroll(InnerScrollView scrollView, boolean isTouchTop);
    }
}
