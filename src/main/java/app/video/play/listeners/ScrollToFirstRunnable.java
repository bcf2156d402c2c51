/*
 * Task that, when run, tells the activity to play the video at position 0, the first item in the
 * list.
 */
package app.video.play.listeners;

import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

public class ScrollToFirstRunnable implements Runnable {

    public final ShortVideoActivity activity;

    public ScrollToFirstRunnable(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShortVideoActivity.playPosition(activity, 0);
    }
}
