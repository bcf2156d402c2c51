/*
 * Consumes emitted row positions and asks the chat list adapter to redraw that one row through
 * refreshNotifyItemChanged.
 */
package app.chat.session;

import com.solsanix.chat.mvp.ui.adapter.ChatListAdapter;

import io.reactivex.functions.Consumer;

public class BadgeRefreshConsumer implements Consumer<Integer> {

    public final SessionManager owner;

    public final ChatListAdapter adapter;
    public BadgeRefreshConsumer(SessionManager sessionManager, ChatListAdapter mAdapter) {
        this.owner = sessionManager;
        this.adapter = mAdapter;
    }

    @Override
    public void accept(Integer pos) throws Exception {
        // A null position is ignored, and no row is refreshed.
        if (pos == null) {
            return;
        }
        adapter.refreshNotifyItemChanged(pos);
    }
}
