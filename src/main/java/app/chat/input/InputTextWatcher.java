/*
 * Mention watcher for the chat input field. It forwards each detected "@" to a callback and shows
 * the send button only while the field holds text.
 */
package app.chat.input;

import android.view.View;

import chat.mention.MentionCallback;
import chat.mention.MentionListener;
import chat.mention.MentionWatcher;

public class InputTextWatcher extends MentionWatcher {
    public final EmotionInputDetector emotionInputDetector;

    public InputTextWatcher(EmotionInputDetector emotionInputDetector, MentionListener adapter, MentionCallback callback) {
        super(adapter);
        this.emotionInputDetector = emotionInputDetector;
        // The callback must be non-null, since onAtDetected calls it without a check.
        this.callback = callback;
    }

    public final MentionCallback callback;

    @Override
    public void onAtDetected() {
        super.onAtDetected();
        callback.onDone();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Clearing the field after a send comes back through here and hides the button.
        if (s.length() > 0) {
            EmotionInputDetector.getSendButton(emotionInputDetector).setVisibility(View.VISIBLE);

        } else {
            EmotionInputDetector.getSendButton(emotionInputDetector).setVisibility(View.GONE);

        }
    }
}
