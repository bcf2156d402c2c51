/*
 * Posted by PanelTouchListener 200 ms after the emoji panel hides; it restores
 * DialogInputDetector's locked content height.
 */
package app.chat.input;

public class PanelHideTask implements Runnable {
    public final PanelTouchListener host;
    public PanelHideTask(PanelTouchListener panelTouchListener) {
        this.host = panelTouchListener;
    }
    @Override
    public void run() {
        DialogInputDetector.restoreContentHeightDelayed(host.host);
    }
}
