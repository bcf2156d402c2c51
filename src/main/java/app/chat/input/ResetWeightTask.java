/*
 * Gives the detector's content view weight 1 again, undoing lockContentHeight; the view must sit
 * in a LinearLayout.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class ResetWeightTask implements Runnable {
    public final EmotionInputDetector2 owner;

    public ResetWeightTask(EmotionInputDetector2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((LinearLayout.LayoutParams) EmotionInputDetector2.getContentView(owner).getLayoutParams()).weight = 1.0f;
    }
}
