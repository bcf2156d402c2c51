/*
 * Debounced click handler bound to the search-more screen. Each accepted tap calls the activity's
 * onViewClicked with no arguments, so the tapped view is not passed on.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity_ViewBinding;

public class SearchMoreClickListener extends DebouncingOnClickListener {
    public final SearchMoreActivity_ViewBinding binding;
    public final SearchMoreActivity activity;

    public SearchMoreClickListener(SearchMoreActivity_ViewBinding binding, SearchMoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
