/*
 * Lets the mention watcher edit the chat input field through its Editable. Insertions go in at the
 * given position, and removals clear the given range.
 */
package app.chat.input;

import chat.mention.MentionListener;

public class InputEditableAdapter implements MentionListener {
    public final EmotionInputDetector emotionInputDetector;

    public InputEditableAdapter(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void onRangeInserted(String content, int start, int end) {
        EmotionInputDetector.getInputEditText(emotionInputDetector).getEditableText().insert(start, content);
    }

    @Override
    public void onRangeRemoved(int start, int end) {
        // For start 3 and end 4 this calls replace(3, 6), which deletes the characters at indices
        // 3 to 5.
        EmotionInputDetector.getInputEditText(emotionInputDetector).getEditableText().replace(start, start + end - 1, "");
    }
}
