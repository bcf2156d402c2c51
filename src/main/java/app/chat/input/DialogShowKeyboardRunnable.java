/*
 * Posted by requestInputFocus after the input takes focus. It asks the InputMethodManager to show
 * the soft keyboard for that view.
 */
package app.chat.input;

public class DialogShowKeyboardRunnable implements Runnable{
	public final DialogInputDetector owner;

	public DialogShowKeyboardRunnable(DialogInputDetector inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		DialogInputDetector.getInputMethodManager(owner).showSoftInput(DialogInputDetector.getInputView(owner), 0);
	}
}
