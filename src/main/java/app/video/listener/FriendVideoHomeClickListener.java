/*
 * Forwards debounced clicks to the friend video home screen's onViewClicked, passing along the
 * tapped view so the activity receives exactly which control fired; the view binding is held next
 * to the activity.
 */
package app.video.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity_ViewBinding;

/** 点击监听器 */
public class FriendVideoHomeClickListener extends DebouncingOnClickListener {

    public final FriendVideoHomeActivity_ViewBinding binding;
    public final FriendVideoHomeActivity activity;

    public FriendVideoHomeClickListener(FriendVideoHomeActivity_ViewBinding binding, FriendVideoHomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The base class filters rapid repeat taps before calling doClick, so the activity gets
        // one call per debounced tap.
        activity.onViewClicked(v);
    }
}
