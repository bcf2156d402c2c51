/*
 * Applies mention edits to the builder's edit text. Inserted mention text goes in at the given
 * position, and a removal replaces the span from position to position + range - 1 with nothing.
 */
package app.chat.input;

import chat.mention.MentionListener;

public class ChatEditTextOperator implements MentionListener {
    public final EmotionDetectorBuilder owner;

    public ChatEditTextOperator(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onRangeInserted(String text, int position, int range) {
        EmotionDetectorBuilder.getEditText(owner).getEditableText().insert(position, text);
    }

    @Override
    public void onRangeRemoved(int position, int range) {
        EmotionDetectorBuilder.getEditText(owner).getEditableText().replace(position, position + range - 1, "");
    }
}
