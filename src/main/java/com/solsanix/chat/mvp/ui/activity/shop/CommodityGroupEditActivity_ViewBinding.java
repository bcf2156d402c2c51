/*
 * Binds CommodityGroupEditActivity's toolbar, list and enter button from a root view, and clears
 * them again on unbind. The button's view is kept in enterView, so that the
 * CommodityGroupEditClickListener attached to it (built with this binding and the activity) can be
 * detached later. Each lookup uses Butterknife's required helpers, which throw when an id is
 * missing or the view has the wrong type.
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

import app.shop.callback.CommodityGroupEditClickListener;

public class CommodityGroupEditActivity_ViewBinding implements Unbinder {
    public CommodityGroupEditActivity activity;
    public View enterView;

    @UiThread
    public CommodityGroupEditActivity_ViewBinding(CommodityGroupEditActivity activity) {
        // Searches from the window's decor view, so this must run after the content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommodityGroupEditActivity_ViewBinding(final CommodityGroupEditActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = (CustomToolBar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
        activity.mRvCommodityGroupContent = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_commodity_group_content, "field 'mRvCommodityGroupContent'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_group_enter, "field 'mTvGroupEnter' and method 'onViewClicked'");
        activity.mTvGroupEnter = (TextView) Utils.castView(view, R.id.tv_group_enter, "field 'mTvGroupEnter'", TextView.class);
        this.enterView = view;
        view.setOnClickListener(new CommodityGroupEditClickListener(this, activity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommodityGroupEditActivity activity = this.activity;
        // Calling unbind twice throws, because the first call has set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
        activity.mRvCommodityGroupContent = null;
        activity.mTvGroupEnter = null;
        // The listener is removed before enterView is dropped, so the button no longer holds the
        // activity.
        this.enterView.setOnClickListener(null);
        this.enterView = null;
    }
}
