/*
 * Debounced Butter Knife listener built with NewFriendListActivity and its view binding; each
 * accepted tap calls the activity's no-argument onViewClicked, so the clicked view is not passed
 * on.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;
import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity_ViewBinding;

public class NewFriendClickListener extends DebouncingOnClickListener {

    public final NewFriendListActivity_ViewBinding binding;
    public final NewFriendListActivity activity;

    public NewFriendClickListener(NewFriendListActivity_ViewBinding binding, NewFriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
