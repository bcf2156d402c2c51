/*
 * Routes each finger-up in the detector's edit text to toggleEmotionLayout. Returning false lets
 * the edit text still handle the touch itself.
 */
package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

public class EmotionTouchListener2 implements View.OnTouchListener {
    public final EmotionInputDetector2 detector;

    public EmotionTouchListener2(EmotionInputDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EmotionInputDetector2.onEditTouchUp(detector);
        }
        return false;
    }
}
