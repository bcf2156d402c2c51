/*
 * Sends the typed text as a text message and resets the input bar.
 */
package app.chat.input;

import android.view.View;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

public class SendClickListener implements View.OnClickListener{
    public final EmotionInputDetector emotionInputDetector;

    public SendClickListener(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void onClick(View v) {
        EmotionInputDetector.getSendButton(emotionInputDetector).setVisibility(View.GONE);
        // Closes an open panel without reopening the keyboard.
        if (EmotionInputDetector.getEmotionShown(emotionInputDetector)) {
            emotionInputDetector.hideEmotionLayout(false);
            EmotionInputDetector.setEmotionShown(emotionInputDetector,false);
        }
        MessageInfo message = new MessageInfo();
        // The text is read before it is cleared below.
        message.setContent(EmotionInputDetector.getInputEditText(emotionInputDetector).getText().toString());
        message.setContentType(MessageContentType.TEXT.getMsgContentType());
        // With no sender set, the message is built and then dropped, but the field is still
        // cleared.
        if (EmotionInputDetector.getMessageSender(emotionInputDetector) != null)
            EmotionInputDetector.getMessageSender(emotionInputDetector).onMessageReceived(message);

        EmotionInputDetector.getInputEditText(emotionInputDetector).setText("");
    }
}
