/*
 * Posted task that asks the InputMethodManager to show the soft keyboard for ChatInputView's input
 * view.
 */
package app.chat.input;

public class ShowKeyboardRunnable2 implements Runnable{
	public final ChatInputView owner;

	public ShowKeyboardRunnable2(ChatInputView inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		ChatInputView.getInputMethodManager(owner).showSoftInput(ChatInputView.getInputView(owner), 0);
	}
}
