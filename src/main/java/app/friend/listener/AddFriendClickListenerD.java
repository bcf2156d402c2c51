/*
 * Debounced Butter Knife listener for AddFriendActivity that, unlike the A to C listeners, calls
 * both onViewClicked overloads on each accepted tap.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity_ViewBinding;

public class AddFriendClickListenerD extends DebouncingOnClickListener {

    public final AddFriendActivity_ViewBinding binding;
    public final AddFriendActivity activity;

    public AddFriendClickListenerD(AddFriendActivity_ViewBinding binding, AddFriendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
        // After the view-taking handler returns, the no-argument overload also runs, so both run
        // on every debounced click, in this order.
        activity.onViewClicked();
    }
}
