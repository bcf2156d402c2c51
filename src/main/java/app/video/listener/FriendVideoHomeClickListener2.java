/*
 * Debounced click listener for the friend video home screen that hands each accepted click
 * straight to the activity.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity_ViewBinding;

public class FriendVideoHomeClickListener2 extends DebouncingOnClickListener{

    public final FriendVideoHomeActivity_ViewBinding binding;
    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeClickListener2(FriendVideoHomeActivity_ViewBinding binding, FriendVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked receives the actual view, which is what tells this listener's target apart
        // from the other bound views.
        this.activity.onViewClicked(view);
    }
}
