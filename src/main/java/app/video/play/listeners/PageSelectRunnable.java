/*
 * Deferred task that plays the video at the page position captured when it was created; the
 * page-change listener posts it after a selection.
 */
package app.video.play.listeners;

import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

public class PageSelectRunnable implements Runnable {
    public final app.video.play.listeners.PageChangeListener outer;
    public final int position;

    public PageSelectRunnable(PageChangeListener pageChangeListener, int position) {
        this.outer = pageChangeListener;
        this.position = position;
    }

    @Override
    public void run() {
        ShortVideoActivity.playPosition(outer.activity, position);
    }
}
