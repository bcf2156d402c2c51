/*
 * Debounced click handler for the friend detail screen. Each accepted tap passes the clicked view
 * unchanged to the activity's onViewClicked, which takes the view as its argument.
 * DebouncingOnClickListener drops repeat taps that arrive before doClick runs.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity_ViewBinding;

public class FriendDetailClickListener extends DebouncingOnClickListener {
    public final FriendDetailActivity_ViewBinding binding;
    public final FriendDetailActivity activity;

    public FriendDetailClickListener(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
