/*
 * Wraps the activity's view pager height adjustment in a Runnable, so it can be scheduled and run
 * later instead of being called directly.
 */
package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;

public class MusicVideoHomeRunnable implements Runnable {

    public final MusicVideoHomeActivity activity;

    public MusicVideoHomeRunnable(MusicVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicVideoHomeActivity.adjustViewPagerHeight(activity);
    }
}
