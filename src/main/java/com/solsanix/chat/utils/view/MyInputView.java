/*
 * Acts as a RelativeLayout that can take touch input away from its children: while intercept is
 * true, every touch event is claimed here rather than passed down to child views.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyInputView extends RelativeLayout {

    public boolean intercept = false;

    public MyInputView(Context context) {
        this(context, null);
    }

    public MyInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyInputView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes Android send the rest of the gesture to this layout's own
        // onTouchEvent and cancel it for the children.
        if (intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

}
