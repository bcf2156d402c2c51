/*
 * Looks up GoodsManageActivity's tab layout and pager under a root view, and sets both fields to
 * null again on unbind.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

public class GoodsManageActivity_ViewBinding implements Unbinder {
    public GoodsManageActivity target;

    @UiThread
    public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
        this.target = target;

        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManageActivity target = this.target;
        // A second unbind finds target already null and throws. This makes unbinding a strictly
        // one-time step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTlTab = null;
        target.mVpContent = null;
    }
}
