/*
 * Send-button handler that wraps the dialog input's current text in a text MessageInfo and passes
 * it to the send listener, if one is set. It then clears the input.
 */
package app.chat.input;

import android.view.View;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

public class DialogSendClickListener implements View.OnClickListener{
	public final DialogInputDetector owner;

	public DialogSendClickListener(DialogInputDetector inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void onClick(View v){
		DialogInputDetector.getSendButton(owner).setVisibility(View.GONE);
		MessageInfo msg = new MessageInfo();
		msg.setContent(DialogInputDetector.getInputView(owner).getText().toString());
		msg.setContentType(MessageContentType.TEXT.getMsgContentType());
		if (DialogInputDetector.getMessageSendListener(owner) != null) {
			DialogInputDetector.getMessageSendListener(owner).onMessageReceived(msg);
		}
		// Clearing fires DialogTextWatcher with empty text, which keeps the send button hidden.
		DialogInputDetector.getInputView(owner).setText("");
	}
}
