/*
 * A debounced click listener. ButterKnife's base class filters out rapid repeat clicks, and
 * doClick forwards each accepted click to NewInfoActivity.onViewClicked. The stored binding is not
 * used by this class.
 */
package com.solsanix.chat.mvp.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.NewInfoActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;

public class NewInfoPushClickListener extends DebouncingOnClickListener {
    public final NewInfoActivity_ViewBinding binding;
    public final NewInfoActivity target;

    public NewInfoPushClickListener(NewInfoActivity_ViewBinding binding, NewInfoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
