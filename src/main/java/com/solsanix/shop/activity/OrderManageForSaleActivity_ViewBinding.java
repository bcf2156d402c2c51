/*
 * Binds the tab strip and pager of OrderManageForSaleActivity and clears them again. The
 * one-argument constructor looks the views up in the window's decor view. unbind nulls both fields
 * and throws if called a second time. No click listeners are attached, so nothing else needs
 * detaching.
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

public class OrderManageForSaleActivity_ViewBinding implements Unbinder {

    public OrderManageForSaleActivity target;


    @UiThread
    public OrderManageForSaleActivity_ViewBinding(OrderManageForSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public OrderManageForSaleActivity_ViewBinding(OrderManageForSaleActivity target, View source) {
        this.target = target;

        // Both ids must exist in the source view and match the expected types, or the lookup
        // fails.
        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderManageForSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the guard above.
        this.target = null;
        target.mTlTab = null;
        target.mVpContent = null;
    }
}
