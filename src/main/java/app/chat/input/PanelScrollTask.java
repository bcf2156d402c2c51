/*
 * Posted by PanelTouchListener 100 ms after the emoji panel is sized; it scrolls
 * DialogInputDetector's content to the bottom.
 */
package app.chat.input;

import timber.log.Timber;

public class PanelScrollTask implements Runnable {
    public final PanelTouchListener host;
    public PanelScrollTask(PanelTouchListener listener) {
        this.host = listener;
    }
    @Override
    public void run() {
        Timber.d("滚动");
        DialogInputDetector.scrollToBottom(host.host);
    }
}
