/*
 * Ties image loading to the scroll state of the list this listener is attached to, using the host
 * fragment's activity: every state except idle pauses the loader and idle resumes it.
 */
package app.chat.feature.main.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;

import app.image.ImageLoader;

/**
 * Pauses image loading while the moments-and-videos list scrolls and resumes it when it stops.
 */
public class ConditionAndVideoScrollListener extends RecyclerView.OnScrollListener {
    public final ConditionAndVideoFragment fragment;

    public ConditionAndVideoScrollListener(ConditionAndVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only idle resumes: a fling goes from dragging to settling, and both of those keep
        // loading paused, so images are fetched once the list has come to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(fragment.getActivity());
        } else {
            ImageLoader.pauseLoading(fragment.getActivity());
        }
    }
}
