/*
 * Mention-aware watcher for the detector's edit text. Mention edits go to the MentionListener
 * given to the superclass, and each detected '@' also calls the callback's onDone. After every
 * change the send view is shown while text is non-empty and hidden when the field is empty.
 */
package app.chat.input;

import android.view.View;

import chat.mention.MentionCallback;
import chat.mention.MentionListener;
import chat.mention.MentionWatcher;

public class EmotionTextWatcher extends MentionWatcher {
    public final EmotionInputDetector2 detector;
    public final MentionCallback callback;

    public EmotionTextWatcher(EmotionInputDetector2 detector, MentionListener editOperator, MentionCallback callback) {
        super(editOperator);
        this.detector = detector;
        this.callback = callback;
    }

    @Override
    public void onAtDetected() {
        super.onAtDetected();
        callback.onDone();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The superclass runs first, so mention handling sees the change before the send view is
        // toggled.
        super.onTextChanged(s, start, before, count);
        if (s.length() > 0) {
            EmotionInputDetector2.getSendLayout(detector).setVisibility(View.VISIBLE);
        } else {
            EmotionInputDetector2.getSendLayout(detector).setVisibility(View.GONE);
        }
    }
}
