/*
 * Binds ShopHomeActivity's back text, rating bar, tab layout and pager from a root view into its
 * public fields. Only the back view gets a click listener, a ShopHomeClickListener. unbind clears
 * the four fields, detaches that listener and drops the target. A second unbind throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;
import com.kaelli.niceratingbar.NiceRatingBar;

import app.shop.listener.ShopHomeClickListener;

public class ShopHomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    public ShopHomeActivity target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    public View backView;

    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        // Searches the activity's decor view, so every bound id must be in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        this.target = target;
        // The back view is looked up once and used for both its field and its click listener. The
        // quoted text appears in the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        this.backView = view;
        backView.setOnClickListener(new ShopHomeClickListener(this, target));
        // The rating bar, tab layout and pager are plain field lookups with no listener attached
        // here.
        target.mNrbGood = Utils.findRequiredViewAsType(source, R.id.nrb_good, "field 'mNrbGood'", NiceRatingBar.class);
        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeActivity target = this.target;
        // Calling unbind again after it has run throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBack = null;
        target.mNrbGood = null;
        target.mTlTab = null;
        target.mVpContent = null;

        // Removing the listener stops the back view from holding the listener, which refers to
        // this binder and the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
