/*
 * Runnable that closes the SlideDetailsLayout by calling close(false) whenever the task is
 * executed.
 */
package app.shop.dialog.listeners;

import com.solsanix.shop.custom.SlideDetailsLayout;

public class SlideDetailsLayoutCloseTask implements Runnable {
    public final SlideDetailsLayout layout;

    public SlideDetailsLayoutCloseTask(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.close(false);
    }
}
