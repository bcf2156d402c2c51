/*
 * A debounced click listener for the PC login verification screen. ButterKnife's base class drops
 * rapid repeat clicks, and doClick hands the clicked view to PCLoginVerifyActivity.onViewClicked.
 * The binding is kept but not read.
 */
package com.solsanix.chat.mvp.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity_ViewBinding;
import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;

public class PCLoginCancelClickListener extends DebouncingOnClickListener {
    public final PCLoginVerifyActivity_ViewBinding binding;
    public final PCLoginVerifyActivity target;

    public PCLoginCancelClickListener(PCLoginVerifyActivity_ViewBinding binding, PCLoginVerifyActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
