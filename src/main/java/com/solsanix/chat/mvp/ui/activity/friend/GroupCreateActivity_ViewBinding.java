/*
 * Looks up the four views of the group-create layout into GroupCreateActivity's fields and clears
 * those fields again on unbind.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.IndexBar;

public class GroupCreateActivity_ViewBinding implements Unbinder {

    public GroupCreateActivity target;

    @UiThread
    public GroupCreateActivity_ViewBinding(GroupCreateActivity target) {
        // Uses the window's decor view as the root, so all four ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupCreateActivity_ViewBinding(GroupCreateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a layout change fails here rather than as a later null.
        target.mRvHeadContent = Utils.findRequiredViewAsType(source, R.id.rv_head_content, "field 'mRvHeadContent'", RecyclerView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupCreateActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHeadContent = null;
        target.mRvContent = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
    }
}
