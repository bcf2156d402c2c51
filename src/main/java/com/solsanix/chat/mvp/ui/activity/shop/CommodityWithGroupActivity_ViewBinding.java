/*
 * Binds CommodityWithGroupActivity's toolbar, tab layout and view pager from a root view, and
 * clears those three fields on unbind. No click listener is attached, so unbind has no listener to
 * remove.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

public class CommodityWithGroupActivity_ViewBinding implements Unbinder {
    public CommodityWithGroupActivity activity;

    @UiThread
    public CommodityWithGroupActivity_ViewBinding(CommodityWithGroupActivity activity) {
        // Uses the decor view as the root, so binding must come after the content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommodityWithGroupActivity_ViewBinding(CommodityWithGroupActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = (CustomToolBar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        activity.mTlTab = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        activity.mVpShopContent = (ViewPager) Utils.findRequiredViewAsType(source, R.id.vp_shop_content, "field 'mVpShopContent'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommodityWithGroupActivity activity = this.activity;
        if (activity == null) {
            // A repeated unbind throws, because the first call has set activity to null; the
            // activity's bound fields are null after unbinding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
        activity.mTlTab = null;
        activity.mVpShopContent = null;
    }
}
