/*
 * Pauses image loading while the topic search list is dragged or settling and resumes it once the
 * list goes idle. Resume takes its activity from SearchTopicFragment.activityOf and pause takes it
 * from hostActivityOf. onScrolled only defers to the base class.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.SearchTopicFragment;

import app.image.ImageLoader;

public class SearchTopicScrollListener extends RecyclerView.OnScrollListener {

    public final SearchTopicFragment fragment;

    public SearchTopicScrollListener(SearchTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(SearchTopicFragment.activityOf(fragment));
        } else {
            ImageLoader.pauseLoading(SearchTopicFragment.hostActivityOf(fragment));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
