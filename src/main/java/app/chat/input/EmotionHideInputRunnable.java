package app.chat.input;

public class EmotionHideInputRunnable implements Runnable{
	public final EmotionInputDetector2 owner;

	public EmotionHideInputRunnable(EmotionInputDetector2 inputDetector) {
		this.owner = inputDetector;
	}

	/**
	 * Starts the keyboard observer once the content view is laid out (its popup needs a window token).
	 */
	@Override
	public void run() {
		EmotionInputDetector2.getKeyboardObserver(owner).show();
	}
}
