/*
 * Follows paging in the video pager. It records the page where a drag starts and derives the
 * scroll direction from scroll callbacks, then reports every scroll-state change to the presenter.
 * When a new page is selected, it queues playback of that page. Near the end of the list it also
 * starts a load-more request, with the loader chosen by video type.
 */
package app.video.play.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ShortVideoActivity activity;

    /**
     * True when the pager moves toward a lower index; reported to the presenter on every state
     * change.
     */
    public boolean scrollingForward;
    /**
     * The pager's current item, captured each time a drag begins.
     */
    public int lastPosition;

    public PageChangeListener(ShortVideoActivity context) {
        this.activity = context;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            lastPosition = ShortVideoActivity.getViewPager(activity).getCurrentItem();
        }
        // Only the idle state counts as stopped; dragging and settling are both reported as
        // scrolling.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            ShortVideoActivity.getPresenter(activity).onScrollStopped(ShortVideoActivity.getCurrentPosition(activity), scrollingForward);
        } else {
            ShortVideoActivity.getPresenter(activity).onScrolling(ShortVideoActivity.getCurrentPosition(activity), scrollingForward);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The position reported here is the first visible page. Dragging from page 5 toward 6
        // still reports 5 and is skipped, while dragging toward 4 reports 4, which sets the flag
        // to true.
        if (position == lastPosition) return;
        scrollingForward = position < lastPosition;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Selecting the page that is already current does nothing.
        if (position == ShortVideoActivity.getCurrentPosition(activity)) return;
        // Playback is posted to the pager's message queue, so it runs after this callback returns
        // rather than inside it.
        ShortVideoActivity.getViewPager(activity).post(new PageSelectRunnable(this, position));
        //上拉加载更多
        int dataSize = ShortVideoActivity.getVideoItems(activity).size();
        // Loads more only in mode 0, and only when the whole list fits within the page limit or
        // few items remain. For example, with 20 items and a limit of 3, position 17 leaves 3 and
        // triggers a load. Switching to mode 1 blocks repeat requests until the list response sets
        // the mode again.
        if (ShortVideoActivity.getLoadMode(activity) == 0 &&
                (dataSize <= ShortVideoActivity.getPageLimit(activity) || dataSize - position <= ShortVideoActivity.getPageLimit(activity))) {
            ShortVideoActivity.setLoadMode(activity, 1);
            ShortVideoActivity.setRefreshing(activity, false);
            switch (ShortVideoActivity.getVideoType(activity)) {
                case 10:
                case 11:
                    ShortVideoActivity.triggerBgmLoad(activity);
                    break;
                case 12:
                case 13:
                    ShortVideoActivity.triggerTopicLoad(activity);
                    break;
                case 100:
                    ShortVideoActivity.loadByKey(activity, ShortVideoActivity.getSearch(activity));
                    break;
                default:
                    ShortVideoActivity.triggerNearbyLoad(activity);
                    break;
            }
        }
    }
}
