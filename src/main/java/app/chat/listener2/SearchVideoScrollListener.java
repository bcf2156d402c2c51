/*
 * Pauses image loading for the host activity while the video list is being dragged or is settling,
 * and resumes it once scrolling goes idle, so images load only when the list has stopped.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.SearchVideoListFragment;

import app.image.ImageLoader;

public class SearchVideoScrollListener extends RecyclerView.OnScrollListener {
    public final SearchVideoListFragment fragment;

    public SearchVideoScrollListener(SearchVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Adds nothing beyond the default behaviour; only state changes matter to this listener.
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than idle counts as scrolling and keeps image loading paused.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(fragment.getHostActivity());
        } else {
            ImageLoader.pauseLoading(fragment.getHostActivity());
        }
    }
}
