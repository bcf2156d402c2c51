/*
 * Posted by EmotionTouchListener 200 ms after the emoji panel hides; it restores the
 * ChatInputView's locked content height.
 */
package app.chat.input;

/**
 *  开始隐藏之后再放开
 */
public class EmotionHideTask implements Runnable {
    public final EmotionTouchListener host;
    public EmotionHideTask(EmotionTouchListener listener) {
        this.host = listener;
    }
    @Override
    public void run() {
        ChatInputView.restoreContentHeightDelayed(host.host);
    }
}
