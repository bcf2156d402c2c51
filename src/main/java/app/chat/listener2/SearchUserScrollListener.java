/*
 * Pauses image loading for the host activity while the user list is dragged or settling, and
 * resumes it once the list is idle. This means images load only while the list is at rest.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.fragment.SearchUserFragment;

import app.image.ImageLoader;

public class SearchUserScrollListener extends RecyclerView.OnScrollListener {
    public final SearchUserFragment fragment;

    public SearchUserScrollListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(fragment.getHostActivity());
        } else {
            ImageLoader.pauseLoading(fragment.getHostActivity());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int lastFirstVisibleItem, int flingSpeed) {
        super.onScrolled(recyclerView, lastFirstVisibleItem, flingSpeed);
    }
}
