/*
 * Debounced click handler bound to the unregister screen. Any accepted tap calls the activity's
 * no-argument onViewClicked, so the handler does not depend on which view was pressed.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.friend.UnregisterUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UnregisterUserActivity_ViewBinding;

public class UnregisterClickListener extends DebouncingOnClickListener {
    public final UnregisterUserActivity_ViewBinding binding;
    public final UnregisterUserActivity activity;

    public UnregisterClickListener(UnregisterUserActivity_ViewBinding binding, UnregisterUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
