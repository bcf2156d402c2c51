/*
 * Shows the dialog's send button while the input holds any text and hides it when the input
 * becomes empty.
 */
package app.chat.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 发送按钮个文字TextWatcher
 */
public class DialogTextWatcher implements TextWatcher {
    public final DialogInputDetector owner;

    public DialogTextWatcher(DialogInputDetector inputDetector) {
        this.owner = inputDetector;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any nonzero length counts, including whitespace-only text, so a message of spaces can
        // still be sent.
        if (s.length() > 0) {
            DialogInputDetector.getSendButton(owner).setVisibility(View.VISIBLE);
        } else {
            DialogInputDetector.getSendButton(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }
}
