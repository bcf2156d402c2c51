/*
 * Routes a click on a bound FriendDetailActivity view to onViewClicked; the ButterKnife debouncing
 * base class turns rapid repeated taps into one call until its posted re-enable runs.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity_ViewBinding;

public class FriendDetailClickListener3 extends DebouncingOnClickListener {

    public final FriendDetailActivity_ViewBinding binding;
    public final FriendDetailActivity activity;

    public FriendDetailClickListener3(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // doClick is called only when the debounce allows it, and it just passes the clicked view
        // to the activity.
        activity.onViewClicked(view);
    }
}
