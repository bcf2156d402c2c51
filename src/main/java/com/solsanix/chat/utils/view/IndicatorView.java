/*
 * Shows a row of round page dots: white for the selected page and gray for the rest. initDots
 * builds the row and the dots list, and it must run before selectDot, which reads that list.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solsanix.chat.R;

import app.util2.AppContext;
import app.util2.CommonUtils;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {

    public int dotSizeDp = 6;

    public int dotMarginDp = 15;

    public Context context;

    public int dotSize;

    public int dotMargin;

    public ArrayList<View> dots;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pixel sizes are computed only here, so changing dotSizeDp or dotMarginDp later does not
     * resize the dots.
     */
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dotSize = CommonUtils.dpToPx(context, dotSizeDp);
        dotMargin = CommonUtils.dpToPx(context, dotMarginDp);
    }

    /**
     * Rebuilds the row from scratch on each call, with the first dot white. Every dot but the
     * first gets a left margin, so 3 dots of 6 dp with 15 dp margins span 3*6 + 2*15 = 48 dp.
     */
    public void initDots(int length) {
        dots = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < length; i++) {
            View dotView = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            if (i != 0) params.leftMargin = dotMargin;
            dotView.setLayoutParams(params);
            if (i == 0){
                dotView.setBackgroundResource(R.drawable.bg_circle_white);
            }else {
                dotView.setBackgroundResource(R.drawable.bg_circle_gary);

            }
            dots.add(dotView);
            addView(dotView);
        }
    }

    public void selectDot(int oldPosition, int newPosition) {
        // A negative or unchanged position sets both indices to 0; the indices must still be below
        // the dot count, or get throws.
        if (oldPosition < 0 || newPosition < 0 || newPosition == oldPosition){
            oldPosition = 0;
            newPosition = 0;
        }
        View oldDotView = dots.get(oldPosition);
        View newDotView = dots.get(newPosition);
        // Only these two dots are repainted, and the old one is painted last.
        newDotView.setBackgroundResource(R.drawable.bg_circle_white);
        oldDotView.setBackgroundResource(R.drawable.bg_circle_gary);
    }
}
