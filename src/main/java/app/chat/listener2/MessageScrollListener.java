/*
 * Pauses image loading for the chat screen's activity while the message list is moving and resumes
 * it once scrolling stops.
 */
package app.chat.listener2;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

public class MessageScrollListener extends RecyclerView.OnScrollListener {

    public final BaseChatFragment owner;

    public MessageScrollListener(BaseChatFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling both count as moving; only SCROLL_STATE_IDLE resumes loading, so
        // images load while the list is at rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.resumeLoading(owner.mActivity);
        } else {
            ImageLoader.pauseLoading(owner.mActivity);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
