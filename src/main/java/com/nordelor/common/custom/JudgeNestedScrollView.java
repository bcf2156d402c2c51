/*
 * Lets a screen switch off this scroll view's interception of touches through setNeedScroll, so
 * drags fall through to the child views.
 */
package com.nordelor.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view for a profile header above a pager of lists: while needScroll is false (the tabs
 * have reached the top) it stops taking the vertical drags, so the lists inside scroll instead.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With needScroll false, super is not called at all, so this view never starts a drag and
        // the children get the whole gesture.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
