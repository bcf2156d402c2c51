/*
 * Butter Knife click listener built from AddFriendActivity and its generated view binding; the
 * debounce in DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity_ViewBinding;

public class AddFriendClickListenerA extends DebouncingOnClickListener {

    public final AddFriendActivity_ViewBinding binding;
    public final AddFriendActivity activity;

    public AddFriendClickListenerA(AddFriendActivity_ViewBinding binding, AddFriendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Passing the tapped view lets one handler in the activity tell which bound view was
        // clicked; the B and C listeners make the same call.
        activity.onViewClicked(v);
    }
}
