/*
 * On each scroll, sets whether the content may scroll from where the video tab bar sits on screen,
 * and while the previous scroll was under a 170 dp threshold reports a clamped scroll height to
 * the activity.
 */
package app.video.listener;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.solsanix.im.R;

import app.util2.CommonUtils;

public class TopicVideoHomeScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final TopicVideoHomeActivity activity;
    public int lastScrollY;
    /**
     * 170 dp in pixels; at a density of 3 this is 510 px.
     */
    public int scrollThreshold;
    public int whiteColor;

    public TopicVideoHomeScrollListener(TopicVideoHomeActivity activity) {
        this.activity = activity;
        this.lastScrollY = 0;
        this.scrollThreshold = CommonUtils.dpToPx(TopicVideoHomeActivity.getHostActivity(activity), 170.0F);
        // Masking with 0xFFFFFF keeps the red, green and blue bytes and clears alpha.
        this.whiteColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.white) & 0xFFFFFF;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        this.activity.mTbVideo.getLocationOnScreen(location);
        int locationY = location[1];
        if (locationY < activity.toolbarHeight + activity.tabLayoutHeight) {
            this.activity.mJnsvContent.setNeedScroll(false);
        } else {
            this.activity.mJnsvContent.setNeedScroll(true);
        }
        // Tested against the previous event: with a 510 px threshold, last 400 and scrollY 600
        // report 510; once lastScrollY holds 600, events are skipped until one below 510 has been
        // recorded.
        if (lastScrollY < scrollThreshold) {
            scrollY = Math.min(scrollThreshold, scrollY);
            TopicVideoHomeActivity.setScrollHeight(activity, scrollY > scrollThreshold ? scrollThreshold : scrollY);
        }
        lastScrollY = scrollY;
    }
}
