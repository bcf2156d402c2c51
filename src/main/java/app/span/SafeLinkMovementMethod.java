/*
 * LinkMovementMethod that passes taps missing every link to the TextView's parent. Plain text
 * inside a clickable row then still triggers the row's click.
 */
package app.span;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public  class SafeLinkMovementMethod extends LinkMovementMethod {

    public static SafeLinkMovementMethod instance;
    /**
     * Created on first call and shared by every TextView that uses it.
     */
    public static SafeLinkMovementMethod getInstance() {
        if (instance == null) instance = new SafeLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);

        // A false result means no clickable span took the event, so only an unhandled ACTION_UP
        // reaches the parent.
        if (!result) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                // 未处理的点击交给父布局
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).performClick();
                }
            }
        }
        return result;
    }

}
