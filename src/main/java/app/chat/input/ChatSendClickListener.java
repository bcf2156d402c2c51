/*
 * Sends the typed text as a text message. It resets the send and extra views, wraps the edit
 * text's content in a MessageInfo of the text content type, and hands it to the builder's message
 * sender if one is set. It then clears the field.
 */
package app.chat.input;

import android.view.View;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

public class ChatSendClickListener implements View.OnClickListener {
    public final EmotionDetectorBuilder owner;

    public ChatSendClickListener(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EmotionDetectorBuilder.getSendView(owner).setVisibility(View.VISIBLE);
        EmotionDetectorBuilder.getExtraView(owner).setVisibility(View.GONE);
        MessageInfo info = new MessageInfo();
        info.setContent(EmotionDetectorBuilder.getEditText(owner).getText().toString());
        info.setContentType(MessageContentType.TEXT.getMsgContentType());
        // With no sender set, the message is dropped but the field is still cleared.
        if (EmotionDetectorBuilder.getMessageSender(owner) != null) {
            EmotionDetectorBuilder.getMessageSender(owner).onMessageReceived(info);
        }
        EmotionDetectorBuilder.getEditText(owner).setText("");
    }
}
