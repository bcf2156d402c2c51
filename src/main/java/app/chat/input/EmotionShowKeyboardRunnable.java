/*
 * Posted task that asks the InputMethodManager to show the soft keyboard for
 * EmotionInputDetector2's edit text.
 */
package app.chat.input;

public class EmotionShowKeyboardRunnable implements Runnable{
	public final EmotionInputDetector2 owner;

	public EmotionShowKeyboardRunnable(EmotionInputDetector2 inputDetector) {
		this.owner = inputDetector;
	}

	@Override
	public void run() {
		EmotionInputDetector2.getInputMethodManager(owner).showSoftInput(EmotionInputDetector2.getEditText(owner), 0);
	}
}
