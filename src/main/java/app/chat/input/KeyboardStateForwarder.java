/*
 * Logs each keyboard show or hide event and passes the showing flag to
 * DialogInputDetector.updateEmotionLayoutVisibility. The height is only logged.
 */
package app.chat.input;

import app.chat.sync.EmotionPanel;
import timber.log.Timber;

/**
 * 将键盘显示状态转发给 DialogInputDetector
 */
public class KeyboardStateForwarder implements EmotionPanel.KeyboardListener {
    public final DialogInputDetector panel;
    public KeyboardStateForwarder(DialogInputDetector panel) {
        this.panel = panel;
    }
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        Timber.w("onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]", new Object[0]);
        panel.updateEmotionLayoutVisibility(isShow);
    }
}
