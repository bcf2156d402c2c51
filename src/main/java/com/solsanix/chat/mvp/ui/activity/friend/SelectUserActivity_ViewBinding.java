/*
 * Binds the activity's four view fields: the constructor looks each up by id in source, by default
 * the window's decor view, and fails if a view is missing or of the wrong type. unbind nulls those
 * fields and drops the target.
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

public class SelectUserActivity_ViewBinding implements Unbinder {
    public SelectUserActivity target;
    @UiThread
    public SelectUserActivity_ViewBinding(SelectUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SelectUserActivity_ViewBinding(SelectUserActivity target, View source) {
        this.target = target;
        target.mRvHeadContent = Utils.findRequiredViewAsType(source, R.id.rv_head_content, "field 'mRvHeadContent'", RecyclerView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        SelectUserActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvHeadContent = null;
        target.mRvContent = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
    }
}
