/*
 * Second step of a two-step delay: it schedules the 200 ms weight reset. The reset therefore runs
 * about 400 ms after the touch that posted this runnable.
 */
package app.chat.input;

public class DelayedRestoreRunnable implements Runnable {
    public final InputTouchListener inputTouchListener;

    public DelayedRestoreRunnable(InputTouchListener inputTouchListener) {
        this.inputTouchListener = inputTouchListener;
    }

    @Override
    public void run() {
        EmotionInputDetector.scheduleContentWeightResetOf(inputTouchListener.emotionInputDetector);
    }
}
