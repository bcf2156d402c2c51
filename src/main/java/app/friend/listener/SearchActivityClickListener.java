/*
 * Debounced click listener for the search screen. It forwards a click to the activity's
 * no-argument onViewClicked, so the tapped view is not passed along.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity_ViewBinding;

/**
 * 全部搜索的点击监听包括标签的
 */

public class SearchActivityClickListener extends DebouncingOnClickListener {

    public final SearchActivity_ViewBinding binding;
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();

    }
}
