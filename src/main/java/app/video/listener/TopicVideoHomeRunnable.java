/*
 * Runnable that asks the topic video home activity to update its video pager height each time it
 * runs.
 */
package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;

public class TopicVideoHomeRunnable implements Runnable {

    public final TopicVideoHomeActivity activity;

    public TopicVideoHomeRunnable(TopicVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TopicVideoHomeActivity.callUpdateVideoPagerHeight(this.activity);
    }
}
