/*
 * Gives BaseQuickAdapter's load-more footer its own layout and the ids of its loading, failed and
 * ended child views; the adapter shows one of these at a time, depending on the load state.
 */
package app.chat.main.util.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.solsanix.chat.R;

/** The footer of a chat opened from a search result, shown while newer messages load. */
public class MessageLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.v_message_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        // Each returned id must exist inside v_message_load_more, because the base class looks
        // these views up in that layout.
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
