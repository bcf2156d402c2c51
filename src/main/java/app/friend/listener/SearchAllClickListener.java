/*
 * ButterKnife debounced click listener that forwards each accepted click to
 * SearchAllActivity.onViewClicked. That method decides what to do from the view passed in.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity_ViewBinding;

public class SearchAllClickListener extends DebouncingOnClickListener {

    public final SearchAllActivity_ViewBinding viewBinding;

    public final SearchAllActivity activity;

    public SearchAllClickListener(SearchAllActivity_ViewBinding searchAllActivity, SearchAllActivity searchAllActivity2) {
        this.viewBinding = searchAllActivity;
        this.activity = searchAllActivity2;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class passes a burst of quick taps on only once.
        activity.onViewClicked(view);
    }
}
