/*
 * Pauses image loading while the video list moves and resumes it once the list stops. Each
 * scroll-state change calls the image loader with the fragment's host activity.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;

import app.image.ImageLoader;

public class VideoListScrollListener extends RecyclerView.OnScrollListener {
    public final VideoListFragment fragment;

    public VideoListScrollListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling take the pause
        // branch.
        if (i == 0) {
            ImageLoader.resumeLoading(VideoListFragment.getHostActivityForResume(fragment));
        } else {
            ImageLoader.pauseLoading(VideoListFragment.getHostActivityForPause(fragment));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
    }
}
