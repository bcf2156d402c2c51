/*
 * Locks or unlocks inner scrolling of mJnsvContent as the outer NestedScrollView moves, based on
 * where mTbVideo currently sits on screen.
 */
package app.chat.listener2;

import androidx.core.widget.NestedScrollView;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;

import timber.log.Timber;

public class MyScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MyFragment fragment;

    public MyScrollListener(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        int[] location = new int[2];
        fragment.mTbVideo.getLocationOnScreen(location);
        int toolBarPositionY = location[1];
        Timber.d("yPostion:%s    count=%s   toolBarPositionY=%s  tabPositionY=%s", toolBarPositionY, (fragment.toolbarHeight + fragment.tabLayoutHeight), fragment.toolbarHeight, fragment.tabLayoutHeight);
        // The screen Y is in pixels, so both heights must be in pixels too. With toolbarHeight 56
        // and tabLayoutHeight 48 the limit is 104: a Y of 100 disables mJnsvContent scrolling,
        // while 104 or more enables it.
        if (toolBarPositionY < fragment.toolbarHeight + fragment.tabLayoutHeight) {
            fragment.mJnsvContent.setNeedScroll(false);
            Timber.d("mJnsvContent :false");
        } else {
            fragment.mJnsvContent.setNeedScroll(true);
            Timber.d("mJnsvContent :true");
        }
    }
}
