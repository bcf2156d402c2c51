/*
 * On every scroll of the shop home page, measures where the tab bar's top is on screen. When that
 * top rises above toolbar height plus tab height, scrolling of mJnsvContent is turned off;
 * otherwise it is turned back on.
 */
package app.shop.callback;

import androidx.core.widget.NestedScrollView;

import com.solsanix.chat.mvp.ui.activity.shop.ShopHomeActivity;

import timber.log.Timber;

/**
 * @desc：店铺首页滚动监听器
 */
public class ShopHomeScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final ShopHomeActivity activity;

    public ShopHomeScrollListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        // getLocationOnScreen fills x and y in screen pixels; only y is used.
        activity.mLlTabContent.getLocationOnScreen(location);

        int yPostion = location[1];

        Timber.d("yPostion:%s    count=%s   toolBarPositionY=%s  tabPositionY=%s"
                , yPostion, activity.toolbarHeight + activity.tabContentHeight, activity.toolbarHeight
                , activity.tabContentHeight);

        // E.g. toolbar 150 px and tab 120 px give a limit of 270: a tab top at 260 turns
        // setNeedScroll off, and one at 300 turns it on.
        if (yPostion < activity.toolbarHeight + activity.tabContentHeight) {
            activity.mJnsvContent.setNeedScroll(false);

            Timber.d("mJnsvContent :false");
        } else {
            activity.mJnsvContent.setNeedScroll(true);

            Timber.d("mJnsvContent :true");
        }
    }
}
