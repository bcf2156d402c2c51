/*
 * Shows ChatInputView's send button while the input holds text and hides it once the input is
 * emptied.
 */
package app.chat.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 发送按钮个文字TextWatcher
 */
public class SendButtonTextWatcher implements TextWatcher {
    public final ChatInputView owner;

    public SendButtonTextWatcher(ChatInputView inputDetector) {
        this.owner = inputDetector;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any nonzero length shows the button, including whitespace-only text. Clearing after a
        // send calls this with length 0.
        if (s.length() > 0) {
            ChatInputView.getSendButton(owner).setVisibility(View.VISIBLE);
        } else {
            ChatInputView.getSendButton(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }
}
