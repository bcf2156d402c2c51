/*
 * Asks the input method manager to show the keyboard for the builder's edit text, with flags 0.
 */
package app.chat.input;

public class ShowSoftInputTask implements Runnable {
    public final EmotionDetectorBuilder owner;
    public ShowSoftInputTask(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EmotionDetectorBuilder.getInputMethodManager(owner).showSoftInput(EmotionDetectorBuilder.getEditText(owner), 0);
    }
}
