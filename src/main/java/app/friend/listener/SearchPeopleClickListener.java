/*
 * Debounced click handler bound to the search-people screen. Every accepted tap calls the
 * activity's no-argument onViewClicked, whichever view was pressed.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchPeopleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchPeopleActivity_ViewBinding;

public class SearchPeopleClickListener extends DebouncingOnClickListener {
    public final SearchPeopleActivity_ViewBinding binding;
    public final SearchPeopleActivity activity;

    public SearchPeopleClickListener(SearchPeopleActivity_ViewBinding binding, SearchPeopleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
