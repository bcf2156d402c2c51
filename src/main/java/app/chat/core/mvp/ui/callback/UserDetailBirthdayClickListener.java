/*
 * A debounced click handler for a view on the user detail screen. The base class drops rapid
 * repeat clicks before doClick, which hands the view to the activity's shared onViewClicked.
 */
package app.chat.core.mvp.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

public class UserDetailBirthdayClickListener extends DebouncingOnClickListener {
    public final UserDetailActivity_ViewBinding binding;
    public final UserDetailActivity target;

    public UserDetailBirthdayClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Every such listener calls the same onViewClicked, which tells them apart by the view passed
     * in.
     */
    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
