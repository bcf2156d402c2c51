/*
 * When the input field is tapped while the emotion panel is open, it closes the panel and brings
 * back the keyboard, locking the content first.
 */
package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

public class InputTouchListener implements View.OnTouchListener {
    public final EmotionInputDetector emotionInputDetector;

    public InputTouchListener(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && EmotionInputDetector.getEmotionLayout(emotionInputDetector).isShown()) {
            EmotionInputDetector.lockContentHeightOf(emotionInputDetector);
            emotionInputDetector.hideEmotionLayout(true);
            // DelayedRestoreRunnable adds a second 200 ms, so the weight reset lands about 400 ms
            // after the tap.
            EmotionInputDetector.getInputEditText(emotionInputDetector).postDelayed(new DelayedRestoreRunnable(this), 200L);
        }
        // Returning false leaves the event unconsumed, so the field still handles focus and cursor
        // placement.
        return false;
    }
}
