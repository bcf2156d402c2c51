/*
 * Posted 200 ms after a finger-up while the panel is open; it only resets the builder's content
 * weight, releasing the frozen height.
 */
package app.chat.input;

public class HideEmotionTask implements Runnable {
    public final ChatTouchListener touchListener;

    public HideEmotionTask(ChatTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        EmotionDetectorBuilder.resetContentWeight(touchListener.owner);
    }
}
