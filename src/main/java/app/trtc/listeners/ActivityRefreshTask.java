/*
 * Runnable whose run reads the held activity's view state via getViewState and passes it to
 * updateView for that same activity.
 */
package app.trtc.listeners;

import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;

public class ActivityRefreshTask implements Runnable {
    public final TRTCMainActivity activity;

    public ActivityRefreshTask(TRTCMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // State is read when the task runs, not when built.
        TRTCMainActivity.updateView(activity, TRTCMainActivity.getViewState(activity));
    }
}
