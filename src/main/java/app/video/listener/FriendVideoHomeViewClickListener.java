/*
 * A second debounced click listener for the friend video home screen; like its sibling, it hands
 * the tapped view straight to the activity's onViewClicked, which decides what happens.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity_ViewBinding;

public class FriendVideoHomeViewClickListener extends DebouncingOnClickListener {

    public final FriendVideoHomeActivity_ViewBinding binding;
    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeViewClickListener(FriendVideoHomeActivity_ViewBinding binding, FriendVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is passed through unchanged, so the activity sees the same view that
        // was tapped.
        activity.onViewClicked(v);
    }
}
