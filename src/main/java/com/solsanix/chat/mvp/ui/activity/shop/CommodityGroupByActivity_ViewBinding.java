/*
 * Wires CommodityGroupByActivity's views into its fields once its layout is inflated, and undoes
 * that wiring on unbind. The constructor finds the RecyclerView and the enter TextView under the
 * source view. It keeps the TextView's view in enterView, so that the
 * CommodityGroupByClickListener it attaches (built with this binding and the activity) can be
 * removed later. unbind clears the fields and the listener, and may run only once per binding.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.shop.callback.CommodityGroupByClickListener;

public class CommodityGroupByActivity_ViewBinding implements Unbinder {
    public CommodityGroupByActivity activity;
    public View enterView;

    @UiThread
    public CommodityGroupByActivity_ViewBinding(CommodityGroupByActivity activity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommodityGroupByActivity_ViewBinding(final CommodityGroupByActivity activity, View source) {
        this.activity = activity;
        activity.mRvCommodityGroupContent = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_commodity_group_content, "field 'mRvCommodityGroupContent'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_crate_group_enter, "field 'mTvCrateGroupEnter' and method 'onViewClicked'");
        activity.mTvCrateGroupEnter = (TextView) Utils.castView(view, R.id.tv_crate_group_enter, "field 'mTvCrateGroupEnter'", TextView.class);
        this.enterView = view;
        view.setOnClickListener(new CommodityGroupByClickListener(this, activity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommodityGroupByActivity activity = this.activity;
        // A second unbind throws, because the first call has already set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRvCommodityGroupContent = null;
        activity.mTvCrateGroupEnter = null;
        this.enterView.setOnClickListener(null);
        this.enterView = null;
    }
}
