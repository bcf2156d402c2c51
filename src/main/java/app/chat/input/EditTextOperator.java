/*
 * Applies mention edits to the detector's edit text. Inserted mention text goes in at the given
 * position, and a removal replaces the span from position to position + range - 1 with nothing.
 */
package app.chat.input;

import chat.mention.MentionListener;

public class EditTextOperator implements MentionListener {
    public final EmotionInputDetector2 detector;

    public EditTextOperator(EmotionInputDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public void onRangeInserted(String text, int position, int range) {
        EmotionInputDetector2.getEditText(detector).getEditableText().insert(position, text);
    }

    @Override
    public void onRangeRemoved(int position, int range) {
        EmotionInputDetector2.getEditText(detector).getEditableText().replace(position, position + range - 1, "");
    }
}
