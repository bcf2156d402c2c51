/*
 * Send handler for ChatInputView that hides the button and sends the input text as a text
 * MessageInfo.
 */
package app.chat.input;

import android.view.View;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

public class SendClickListener2 implements View.OnClickListener{
	public final ChatInputView owner;

	public SendClickListener2(ChatInputView inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void onClick(View v){
		ChatInputView.getSendButton(owner).setVisibility(View.GONE);

		MessageInfo msg = new MessageInfo();
		msg.setContent(ChatInputView.getInputView(owner).getText().toString());
		msg.setContentType(MessageContentType.TEXT.getMsgContentType());
		// Without a listener the text is dropped, yet the input is still cleared below.
		if (ChatInputView.getMessageSendListener(owner) != null) {
			ChatInputView.getMessageSendListener(owner).onMessageReceived(msg);
		}
		ChatInputView.getInputView(owner).setText("");
	}
}
