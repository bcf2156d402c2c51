/*
 * Forwards a debounced click to the group invite activity's onViewClicked, which takes no view, so
 * every view bound to this listener triggers the same action.
 */
package app.chat.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity_ViewBinding;

/**
 * 点击监听
 */

public class GroupInviteClickListener extends DebouncingOnClickListener {

    public final GroupInviteActivity_ViewBinding viewBinding;
    public final GroupInviteActivity activity;

    public GroupInviteClickListener(GroupInviteActivity_ViewBinding viewBinding,GroupInviteActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped here, unlike the listeners whose handler branches on it.
        activity.onViewClicked();
    }
}
