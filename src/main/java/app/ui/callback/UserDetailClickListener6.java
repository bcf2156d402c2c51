package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity_ViewBinding;

/**
 * Forwards one view's debounced clicks to UserDetailActivity.onViewClicked. The binding field
 * stays unused in the click path.
 */
public class UserDetailClickListener6 extends DebouncingOnClickListener {
    public final UserDetailActivity_ViewBinding binding;
    public final UserDetailActivity activity;

    public UserDetailClickListener6(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity's shared handler branches on the view passed here; this class adds nothing
        // beyond the debounce.
        activity.onViewClicked(view);
    }

}
