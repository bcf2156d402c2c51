/*
 * A debounced click handler on the user detail screen. Its base class drops rapid repeat taps, and
 * each accepted tap reaches the activity's shared onViewClicked with its view.
 */
package app.chat.core.mvp.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

public class UserDetailSexClickListener extends DebouncingOnClickListener {
    public final UserDetailActivity_ViewBinding binding;
    public final UserDetailActivity target;

    public UserDetailSexClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Only target is used; onViewClicked distinguishes this click from the others by the view it
     * is handed.
     */
    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
