/*
 * Mention-aware text watcher for the builder's input. Mention edits go through the MentionListener
 * passed to the superclass, and each detected '@' also calls the callback's onDone. After every
 * change it hides the send view and shows the extra view while text is non-empty, and reverses
 * that when the field is empty.
 */
package app.chat.input;

import android.view.View;

import chat.mention.MentionCallback;
import chat.mention.MentionListener;
import chat.mention.MentionWatcher;

public class ChatTextWatcher extends MentionWatcher {
    public final EmotionDetectorBuilder owner;
    public final MentionCallback callback;

    public ChatTextWatcher(EmotionDetectorBuilder owner, MentionListener editOperator, MentionCallback callback) {
        super(editOperator);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAtDetected() {
        super.onAtDetected();
        callback.onDone();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The superclass runs first, so mention handling sees the change before the views are
        // toggled.
        super.onTextChanged(s, start, before, count);
        if (s.length() > 0) {
            EmotionDetectorBuilder.getSendView(owner).setVisibility(View.GONE);
            EmotionDetectorBuilder.getExtraView(owner).setVisibility(View.VISIBLE);
        } else {
            EmotionDetectorBuilder.getSendView(owner).setVisibility(View.VISIBLE);
            EmotionDetectorBuilder.getExtraView(owner).setVisibility(View.GONE);
        }
    }
}
