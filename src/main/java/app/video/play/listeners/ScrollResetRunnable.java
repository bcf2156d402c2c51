/*
 * Runnable that sets the pager's scroll state to 0 and then calls populate on it, in that order.
 */
package app.video.play.listeners;

import com.solsanix.chat.mvp.ui.activity.video.play.VerticalViewPager;

/**
 * @desc 重置滚动状态并刷新页面
 */

public class ScrollResetRunnable implements Runnable {
    public final VerticalViewPager pager;

    public ScrollResetRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        VerticalViewPager.setScrollState(pager, 0);
        pager.populate();
    }
}
