/*
 * On every scroll, checks where the video tab bar sits on screen and tells the content view
 * whether it should scroll.
 */
package app.video.listener;

import androidx.core.widget.NestedScrollView;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;

public class FriendVideoHomeScrollListener implements NestedScrollView.OnScrollChangeListener{

    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeScrollListener(FriendVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        this.activity.mTbVideo.getLocationOnScreen(location);
        // location[1] is the bar's top; with toolbarHeight 150 and tabLayoutHeight 120, y = 200 is
        // under 270 and gives false, y = 300 gives true.
        int y = location[1];
        if (y < activity.toolbarHeight + activity.tabLayoutHeight) {
            this.activity.mJnsvContent.setNeedScroll(false);
        } else {
            this.activity.mJnsvContent.setNeedScroll(true);
        }
    }
}
