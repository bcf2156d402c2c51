/*
 * Posted by EmotionTouchListener 100 ms after the emoji panel takes space; it scrolls the
 * ChatInputView to the bottom.
 */
package app.chat.input;

import timber.log.Timber;

public class LayoutScrollTask implements Runnable {
    public final EmotionTouchListener host;
    public LayoutScrollTask(EmotionTouchListener listener) {
        this.host = listener;
    }
    @Override
    public void run() {
        Timber.d("滚动");
        ChatInputView.scrollToBottom(host.host);
    }
}
