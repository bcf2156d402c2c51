/*
 * Switches the app's ImageLoader on the fragment's activity from the grid's scroll state, so
 * thumbnails are not loaded while cells fly past.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;

import app.image.ImageLoader;

/**
 * Pauses image loading while the video grid scrolls and resumes it when it stops.
 */
public class VideoListScrollListener2 extends RecyclerView.OnScrollListener {
    public final HomeVideoListFragment fragment;

    public VideoListScrollListener2(HomeVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Both dragging and settling after a fling pause loading; only SCROLL_STATE_IDLE resumes
        // it, so after a fling loading stays paused until the grid stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(fragment.mActivity);
        } else {
            ImageLoader.pauseLoading(fragment.mActivity);
        }
    }
}
