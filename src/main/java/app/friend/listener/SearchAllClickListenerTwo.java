/*
 * ButterKnife debounced listener bound to a further SearchAllActivity view. Each accepted click
 * hands the view to the activity's shared onViewClicked handler.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity_ViewBinding;

public class SearchAllClickListenerTwo  extends DebouncingOnClickListener{
    public final SearchAllActivity_ViewBinding viewBinding;

    public final SearchAllActivity activity;

    public SearchAllClickListenerTwo(SearchAllActivity_ViewBinding searchAllActivity_ViewBinding, SearchAllActivity searchAllActivity) {
        this.viewBinding = searchAllActivity_ViewBinding;
        this.activity = searchAllActivity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are collapsed by DebouncingOnClickListener before they reach this
        // method.
        activity.onViewClicked(view);
    }
}
