package app.chat.input;

public class EmotionHideInputRunnable implements Runnable{
	public final EmotionInputDetector2 owner;

	public EmotionHideInputRunnable(EmotionInputDetector2 inputDetector) {
		this.owner = inputDetector;
	}

	/**
	 * Shows the keyboard observer once the content view is attached, so it can measure the keyboard.
	 */
	@Override
	public void run() {
		EmotionInputDetector2.getKeyboardObserver(owner).show();
	}
}
