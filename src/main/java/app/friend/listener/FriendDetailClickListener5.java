/*
 * Hands a click on a FriendDetailActivity view to onViewClicked, debounced by the ButterKnife base
 * class so that taps before its posted re-enable task runs are ignored.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity_ViewBinding;

public class FriendDetailClickListener5 extends DebouncingOnClickListener {

    public final FriendDetailActivity_ViewBinding binding;
    public final FriendDetailActivity activity;

    public FriendDetailClickListener5(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only forwarding happens here; the view is passed through so the activity can act on it.
        activity.onViewClicked(view);
    }
}
