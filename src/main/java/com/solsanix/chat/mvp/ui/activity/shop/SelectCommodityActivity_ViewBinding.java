/*
 * Binds the four view fields of SelectCommodityActivity from a root view and attaches a
 * SelectCommodityClickListener to the add-commodity view. unbind reverses every step and can run
 * only once.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.shop.callback.SelectCommodityClickListener;

public class SelectCommodityActivity_ViewBinding implements Unbinder {
    public SelectCommodityActivity target;

    public View addCommodityView;

    @UiThread
    public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target) {
        // With one argument, the window's decor view is used as the root, so every id must be
        // present in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception that names the field when the view is
        // missing or has a different type.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvCommodityListContent = Utils.findRequiredViewAsType(source, R.id.rv_commodity_list_content, "field 'mRvCommodityListContent'", RecyclerView.class);
        target.mSrlCommodityListContent = Utils.findRequiredViewAsType(source, R.id.srl_commodity_list_content, "field 'mSrlCommodityListContent'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_commodity, "field 'mTvAddCommodity' and method 'onViewClicked'");
        target.mTvAddCommodity = Utils.castView(view, R.id.tv_add_commodity, "field 'mTvAddCommodity'", TextView.class);
        // The view is kept here so that unbind can remove its click listener after the target's
        // fields are cleared.
        addCommodityView = view;
        view.setOnClickListener(new SelectCommodityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCommodityActivity target = this.target;
        // A second call throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRvCommodityListContent = null;
        target.mSrlCommodityListContent = null;
        target.mTvAddCommodity = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // listener, which refers to this binding and the activity.
        addCommodityView.setOnClickListener(null);
        addCommodityView = null;

    }
}
