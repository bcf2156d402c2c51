/*
 * Receives each measured keyboard height in pixels, with the orientation constant from the
 * configuration.
 */
package app.keyboard;

/**
 * 输入键盘监听
 */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int keyboardHeight, int orientation);
}
