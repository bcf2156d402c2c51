package app.chat.sync;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Watches a screen's visible frame and tells when the soft keyboard opens (with its height) or closes. */
public class KeyboardUtil {

    public interface KeyboardHeightCallback {
        void onKeyboardHeightChanged(int height);

        default void onKeyboardHeightHidden(int height) {
            onKeyboardHidden(height);
        }

        default void onKeyboardHidden(int height) {
        }
    }

    /** A gap of more than 1/5 of the screen under the visible frame is the keyboard. */
    public static ViewTreeObserver.OnGlobalLayoutListener registerCallback(Activity activity, KeyboardHeightCallback callback) {
        final View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int last = -1;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int gap = root.getRootView().getHeight() - frame.bottom;
                int height = gap > root.getRootView().getHeight() / 5 ? gap : 0;
                if (height == last) {
                    return;
                }
                last = height;
                if (height > 0) {
                    callback.onKeyboardHeightChanged(height);
                } else {
                    callback.onKeyboardHeightHidden(0);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }
}
