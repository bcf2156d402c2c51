/*
 * Follows scrolling of the music video home content: on each scroll it turns inner scrolling of
 * the nested content on or off, based on the tab strip's on-screen position, and passes the
 * clamped scroll offset to the activity while the previous offset is below a 170 dp threshold.
 */
package app.video.listener;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.util2.CommonUtils;

import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;
import com.solsanix.im.R;

/** 滚动监听 */
public class MusicVideoHomeScrollListener implements NestedScrollView.OnScrollChangeListener {

    public int previousScrollY;  // 保存前一次滚动位置
    public int scrollThreshold;
    public int whiteColor;

    public final MusicVideoHomeActivity activity;

    public MusicVideoHomeScrollListener(MusicVideoHomeActivity activity) {
        this.activity = activity;
        this.previousScrollY = 0;
        // The threshold is in pixels, converted from 170 dp for the host activity's screen
        // density.
        this.scrollThreshold = CommonUtils.dpToPx(MusicVideoHomeActivity.getHostActivity(activity), 170.0F);
        // Masking with 0x00ffffff keeps white's RGB bits and clears the alpha byte, leaving a
        // fully transparent white.
        whiteColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.white) & 0x00ffffff;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        //获取该控件的位置  通常是x,y
        activity.mTbVideo.getLocationOnScreen(location);

        //判断嵌套控件滑动的条件
        if (location[1] < activity.toolbarHeight + activity.tabLayoutHeight) {
            // The tab strip's top is above the bottom of the toolbar plus tab area, so the nested
            // content stops scrolling itself.
            activity.mJnsvContent.setNeedScroll(false);
        } else {
            activity.mJnsvContent.setNeedScroll(true);
        }

        // 仅在前一次滚动位置未达到阈值时更新
        if (previousScrollY < scrollThreshold) {
            // 滚动距离不超过 scrollThreshold
            scrollY = Math.min(scrollThreshold, scrollY);
            // Example with a 510 px threshold: scrollY 600 gives 510, scrollY 200 stays 200.
            MusicVideoHomeActivity.setPageIndex(activity, scrollY > scrollThreshold ? scrollThreshold : scrollY);
        }

        // Once a stored value reaches the threshold, the next event skips the update and stores
        // the raw offset; after scrolling back below the threshold, updates start again from the
        // following event.
        previousScrollY = scrollY;  // 保存当前位置为前一次滚动位置
    }
}
