/*
 * Looks up GroupSaveActivity's single RecyclerView from the layout and clears the field again on
 * unbind.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class GroupSaveActivity_ViewBinding implements Unbinder {

    public GroupSaveActivity target;

    @UiThread
    public GroupSaveActivity_ViewBinding(GroupSaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSaveActivity_ViewBinding(GroupSaveActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if rv_content is missing or is not a RecyclerView.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupSaveActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}
