/*
 * Binds the buyer after-sale list fragment's RecyclerView and SmartRefreshLayout by id when
 * constructed, and nulls both on unbind. `target` is cleared first, so a second unbind throws.
 */
package com.solsanix.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleListForBuyerFragment_ViewBinding implements Unbinder {
    public AfterSaleListForBuyerFragment target;

    @UiThread
    public AfterSaleListForBuyerFragment_ViewBinding(AfterSaleListForBuyerFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleListForBuyerFragment target = this.target;
        // A repeated unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}
