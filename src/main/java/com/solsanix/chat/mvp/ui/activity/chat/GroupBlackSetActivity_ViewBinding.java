/*
 * Binds the black-list activity's RecyclerView: the constructor finds rv_content under the given
 * root (the window's decor view when none is passed) and stores it in mRvContent. unbind clears
 * that field, and a second unbind throws IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class GroupBlackSetActivity_ViewBinding implements Unbinder {
    public GroupBlackSetActivity target;

    @UiThread
    public GroupBlackSetActivity_ViewBinding(GroupBlackSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBlackSetActivity_ViewBinding(GroupBlackSetActivity target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBlackSetActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}
