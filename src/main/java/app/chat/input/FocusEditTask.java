/*
 * Posted 200 ms after toggleEmotionLayout hides the panel; it only restores the detector's content
 * weight.
 */
package app.chat.input;

public class FocusEditTask implements Runnable {
    public final EmotionInputDetector2 owner;

    public FocusEditTask(EmotionInputDetector2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EmotionInputDetector2.resetContentWeight(owner);
    }
}
