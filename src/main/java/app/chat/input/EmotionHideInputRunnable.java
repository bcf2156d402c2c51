package app.chat.input;

public class EmotionHideInputRunnable implements Runnable{
	public final EmotionInputDetector2 owner;

	public EmotionHideInputRunnable(EmotionInputDetector2 inputDetector) {
		this.owner = inputDetector;
	}

	/**
	 * Hides through the keyboard observer, not the input method manager.
	 */
	@Override
	public void run() {
		EmotionInputDetector2.getKeyboardObserver(owner).hide();
	}
}
