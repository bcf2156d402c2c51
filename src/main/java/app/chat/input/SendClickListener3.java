/*
 * Sends the detector's typed text as a text message. It hides the send view, builds a MessageInfo,
 * hides the panel and keyboard, passes the message to the sender if one is set, and clears the
 * field.
 */
package app.chat.input;

import android.view.View;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

public class SendClickListener3 implements View.OnClickListener {
    public final EmotionInputDetector2 owner;

    public SendClickListener3(EmotionInputDetector2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EmotionInputDetector2.getSendLayout(owner).setVisibility(View.GONE);
        MessageInfo info = new MessageInfo();
        info.setContent(EmotionInputDetector2.getEditText(owner).getText().toString());
        info.setContentType(MessageContentType.TEXT.getMsgContentType());
        // 收起键盘时保留回复对象
        EmotionInputDetector2.setContentLocked(owner, true);
        // InputHeightReceiver checks contentLocked on the resulting hide event, then resets it.
        owner.hideAll();
        if (EmotionInputDetector2.getMessageSender(owner) != null) {
            EmotionInputDetector2.getMessageSender(owner).onMessageReceived(info);
        }
        // Clearing after the callback fires EmotionTextWatcher with empty text, which keeps the
        // send view hidden.
        EmotionInputDetector2.getEditText(owner).setText("");
    }
}
