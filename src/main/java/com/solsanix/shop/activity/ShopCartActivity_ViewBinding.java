/*
 * Binds ShopCartActivity's six views from a root view into its fields, with the same ids and field
 * names as ShopCartActivity2_ViewBinding. The submit view gets a ShopCartClickListener and the
 * delete view a ShopCartClickListener2. unbind clears the fields, detaches both listeners and
 * drops the target. A second unbind throws.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.shop.listener.ShopCartClickListener;
import app.shop.listener.ShopCartClickListener2;

public class ShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value is the already-unbound guard.
     */
    public ShopCartActivity target;
    /**
     * Kept only so unbind can remove the listeners it attached.
     */
    public View submitView;
    public View deleteView;

    @UiThread
    public ShopCartActivity_ViewBinding(ShopCartActivity target) {
        // The window's decor view is the search root, so each id must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mTvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'mTvCartAmount'", TextView.class);
        // One lookup serves both the field and the click listener. The quoted text names the field
        // and method in the error if the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        this.submitView = view;
        submitView.setOnClickListener(new ShopCartClickListener(this, target));
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
        target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        this.deleteView = view;
        // The delete view gets its own listener class, separate from the submit view's.
        deleteView.setOnClickListener(new ShopCartClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvContent = null;
        target.mTvCartAmount = null;
        target.mTvSubmit = null;
        target.mSrlContent = null;
        target.mCbAll = null;
        target.mTvDelete = null;

        // Removing the listeners keeps the views from referring to this binder and the target
        // after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
