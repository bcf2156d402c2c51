/*
 * Binds CommodityGroupManageActivity's toolbar, list and enter button, and clears them on unbind.
 * It uses the same tv_group_enter and rv_commodity_group_content ids as the edit screen's binding,
 * since both activities inflate the same layout, but it stores the button in mTvEditGroupEnter.
 * The button's view is held in enterView, so that unbind can remove the
 * CommodityGroupManageClickListener the constructor attaches, which is built with this binding and
 * the activity.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;

import app.shop.callback.CommodityGroupManageClickListener;

public class CommodityGroupManageActivity_ViewBinding implements Unbinder {
    public CommodityGroupManageActivity activity;
    public View enterView;

    @UiThread
    public CommodityGroupManageActivity_ViewBinding(CommodityGroupManageActivity activity) {
        // The decor view is the lookup root, so the content view must be set first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommodityGroupManageActivity_ViewBinding(final CommodityGroupManageActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = (CustomToolBar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        activity.mRvCommodityGroupContent = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_commodity_group_content, "field 'mRvCommodityGroupContent'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_group_enter, "field 'mTvEditGroupEnter' and method 'onViewClicked'");
        activity.mTvEditGroupEnter = (TextView) Utils.castView(view, R.id.tv_group_enter, "field 'mTvEditGroupEnter'", TextView.class);
        this.enterView = view;
        view.setOnClickListener(new CommodityGroupManageClickListener(this, activity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommodityGroupManageActivity activity = this.activity;
        if (activity == null) {
            // Calling unbind twice throws, because the first call has set activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
        activity.mRvCommodityGroupContent = null;
        activity.mTvEditGroupEnter = null;
        // Detaching the listener stops the button from holding the activity after unbind.
        this.enterView.setOnClickListener(null);
        this.enterView = null;
    }
}
