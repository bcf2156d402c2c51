/*
 * Routes debounced clicks from a bound group-manage view to the activity's shared click handler,
 * holding the binding and activity in final fields.
 */
package app.chat.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity_ViewBinding;

public class GroupManageClickListenerBa extends DebouncingOnClickListener {

    public final GroupManageActivity_ViewBinding viewBinding;
    public final GroupManageActivity activity;

    public GroupManageClickListenerBa(GroupManageActivity_ViewBinding viewBinding, GroupManageActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onViewClicked can tell which control was tapped.
        activity.onViewClicked(view);
    }
}
