/*
 * Touch handler for UserNameSpan text, which also covers CommentClickSpan because it extends
 * UserNameSpan. On press it highlights the span under the finger. Moving off the span cancels the
 * press. Lifting within 500 ms hands the event to LinkMovementMethod, which then fires the span's
 * click.
 */
package app.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class UserSpanMovementMethod extends LinkMovementMethod {

    public UserNameSpan pressedSpan;
    public long pressTime;

    private UserNameSpan findUserSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates into layout coordinates by removing padding and adding scroll,
        // before the line and offset lookup.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // Only the first span found at the touched offset is used.
        UserNameSpan[] link = buffer.getSpans(off, off, UserNameSpan.class);
        UserNameSpan current = null;
        if (link.length > 0) {
            current = link[0];
        }
        return current;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        // Saves the press time and selects the span's character range so its text is highlighted
        // while pressed.
        if (action == MotionEvent.ACTION_DOWN) {
            pressTime = System.currentTimeMillis();
            pressedSpan = findUserSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setSelected(true);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }

        } else if (action == MotionEvent.ACTION_MOVE) {
            UserNameSpan current = findUserSpan(widget, buffer, event);
            // Dragging onto another span or empty text cancels the press, so lifting the finger
            // later does not click.
            if (pressedSpan != null && current != pressedSpan) {
                pressedSpan.setSelected(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setSelected(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
                // Example: a 300 ms press is delegated and clicks, and a 600 ms press is dropped.
                // Calls without a pressed span do nothing here.
                if (System.currentTimeMillis() - pressTime < 500) {
                    super.onTouchEvent(widget, buffer, event);
                }
            }

        }
        // Always returns true, so the TextView consumes every touch, taps outside spans included.
        return true;
    }

}
