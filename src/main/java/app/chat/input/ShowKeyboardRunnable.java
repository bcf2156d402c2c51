/*
 * Runs after focusInputAndShowKeyboard has requested focus, and asks the input method manager to
 * show the keyboard for the input field with no flags.
 */
package app.chat.input;

public class ShowKeyboardRunnable implements Runnable {
    public final EmotionInputDetector emotionInputDetector;

    public ShowKeyboardRunnable(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void run() {
        EmotionInputDetector.getInputMethodManager(emotionInputDetector).showSoftInput(EmotionInputDetector.getInputEditText(emotionInputDetector), 0);
    }
}
