/*
 * Sends a click from a FriendDetailActivity view to onViewClicked via ButterKnife's
 * DebouncingOnClickListener, which drops clicks that arrive before its re-enable task posted on
 * the view runs.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity_ViewBinding;

public class FriendDetailClickListener2 extends DebouncingOnClickListener {

    public final FriendDetailActivity_ViewBinding binding;
    public final FriendDetailActivity activity;

    public FriendDetailClickListener2(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view itself is handed over, so the activity, not this listener, decides what the
        // click means.
        activity.onViewClicked(view);
    }
}
