/*
 * Passes clicks from a bound view to the friend video home activity, with ButterKnife's debouncing
 * dropping taps that come in quick succession.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity_ViewBinding;

public class FriendVideoHomeClickListener3 extends DebouncingOnClickListener{
    public final FriendVideoHomeActivity_ViewBinding binding;
    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeClickListener3(FriendVideoHomeActivity_ViewBinding binding, FriendVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is the only thing that distinguishes this listener's clicks from those
        // of its sibling listeners.
        this.activity.onViewClicked(view);
    }
}
