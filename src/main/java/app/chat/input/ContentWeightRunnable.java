/*
 * Gives the content view its layout weight back once a keyboard and emotion panel swap is over.
 * lockContentHeight set the weight to 0.
 */
package app.chat.input;

import android.widget.LinearLayout;

public class ContentWeightRunnable implements Runnable {
    public final EmotionInputDetector emotionInputDetector;

    public ContentWeightRunnable(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void run() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) EmotionInputDetector.getContentView(emotionInputDetector).getLayoutParams();
        // The cast needs the content view to sit in a LinearLayout. The pixel height set by
        // lockContentHeight stays in the params.
        layoutParams.weight = 1.0f;

    }
}
