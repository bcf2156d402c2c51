package app.chat.sync;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's visible frame and tells its listener when the soft keyboard shows or
 * hides, with the keyboard's height (the part of the window that the frame lost).
 */
public class EmotionPanel implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View rootView;
    private KeyboardListener keyboardListener;
    private boolean showing;

    public EmotionPanel(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int keyboardHeight = rootView.getHeight() - frame.bottom;
        // A gap under a quarter of the window is a navigation bar, not a keyboard.
        boolean isShow = keyboardHeight > rootView.getHeight() / 4;
        if (isShow != showing) {
            showing = isShow;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        keyboardListener = null;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void dismiss() {
        destroy();
    }
}
