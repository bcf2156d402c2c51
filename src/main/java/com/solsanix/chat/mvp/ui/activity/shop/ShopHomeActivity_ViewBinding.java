/*
 * Binds the fifteen view fields of ShopHomeActivity from a root view. The search icon and the
 * group tab each get their own click listener built with this binding and the activity, and both
 * views are kept so unbind can detach those listeners. unbind sets every one of the fifteen fields
 * to null and throws on a second call.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.custom.JudgeNestedScrollView;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.shop.callback.ShopHomeOtherViewClickListener;
import app.shop.callback.ShopHomeViewClickListener;

public class ShopHomeActivity_ViewBinding implements Unbinder {
    public ShopHomeActivity target;

    public View shopSearchView;
    public View tabShopGroupView;

    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        // Uses the window's decor view as the root, so all fifteen ids must be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an exception naming the field when its view
        // is missing or has a different type, so one absent id stops the whole binding.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
        target.mTvShopCountHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_count_hint, "field 'mTvShopCountHint'", TextView.class);
        target.mTvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'mTvShopCount'", TextView.class);
        // findRequiredView plus castView returns the same view twice over: once as a plain View
        // for the listener, and once typed for the field.
        view = Utils.findRequiredView(source, R.id.iv_shop_search, "field 'mIvShopSearch' and method 'onViewClicked'");
        target.mIvShopSearch = Utils.castView(view, R.id.iv_shop_search, "field 'mIvShopSearch'", ImageView.class);
        shopSearchView = view;
        // Kept in shopSearchView so that unbind can detach this listener.
        view.setOnClickListener(new ShopHomeViewClickListener(this, target));
        target.mTvTabShopGroup = Utils.findRequiredViewAsType(source, R.id.tv_tab_shop_group, "field 'mTvTabShopGroup'", TextView.class);
        // The description names onViewClicked for both clickable views, and the activity's single
        // onViewClicked chooses by view id.
        view = Utils.findRequiredView(source, R.id.fl_tab_shop_group, "field 'mFlTabShopGroup' and method 'onViewClicked'");
        target.mFlTabShopGroup = Utils.castView(view, R.id.fl_tab_shop_group, "field 'mFlTabShopGroup'", FrameLayout.class);
        tabShopGroupView = view;
        // This listener class differs from the search icon's, although both carry the same binding
        // and target.
        view.setOnClickListener(new ShopHomeOtherViewClickListener(this, target));
        target.mLlTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'mLlTabContent'", LinearLayout.class);
        target.mVpShopContent = Utils.findRequiredViewAsType(source, R.id.vp_shop_content, "field 'mVpShopContent'", ViewPager.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mRvGroupBy = Utils.findRequiredViewAsType(source, R.id.rv_group_by, "field 'mRvGroupBy'", RecyclerView.class);
        target.mLlGroupBy = Utils.findRequiredViewAsType(source, R.id.ll_group_by, "field 'mLlGroupBy'", LinearLayout.class);
        target.mDlContent = Utils.findRequiredViewAsType(source, R.id.dl_content, "field 'mDlContent'", DrawerLayout.class);
        target.mJnsvContent = Utils.findRequiredViewAsType(source, R.id.jnsv_content, "field 'mJnsvContent'", JudgeNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point ShopHomeActivity.onResume skips its focus setup, because it checks
        // mJnsvContent for null.
        target.mToolbar = null;
        target.mIvShopIcon = null;
        target.mTvShopCountHint = null;
        target.mTvShopCount = null;
        target.mIvShopSearch = null;
        target.mTvTabShopGroup = null;
        target.mFlTabShopGroup = null;
        target.mLlTabContent = null;
        target.mVpShopContent = null;
        target.mTvShopName = null;
        target.mTlTab = null;
        target.mRvGroupBy = null;
        target.mLlGroupBy = null;
        target.mDlContent = null;
        target.mJnsvContent = null;

        // Listeners are removed before the view references are dropped, so neither view keeps
        // pointing at this binding or the activity.
        shopSearchView.setOnClickListener(null);
        shopSearchView = null;
        tabShopGroupView.setOnClickListener(null);
        tabShopGroupView = null;
    }
}
