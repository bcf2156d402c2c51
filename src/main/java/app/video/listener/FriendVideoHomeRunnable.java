/*
 * Runnable that calls the friend video home activity's view pager height adjustment each time it
 * runs.
 */
package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

public class FriendVideoHomeRunnable implements Runnable{

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeRunnable(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FriendVideoHomeActivity.adjustViewPagerHeight(activity);
    }
}
