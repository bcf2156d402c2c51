/*
 * Runs 200 ms after a finger-up with both panel and keyboard hidden, and scrolls the builder's
 * list to its last item.
 */
package app.chat.input;

public class ShowEmotionTask implements Runnable {
    public final ChatTouchListener touchListener;

    public ShowEmotionTask(ChatTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        EmotionDetectorBuilder.scrollToBottom(touchListener.owner);
    }
}
