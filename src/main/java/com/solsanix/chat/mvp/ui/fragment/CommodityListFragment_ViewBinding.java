/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views in the inflated layout,
 * and unbind clears both again.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityListFragment_ViewBinding implements Unbinder {
  public CommodityListFragment target;

  @UiThread
  public CommodityListFragment_ViewBinding(CommodityListFragment target, View source) {
    this.target = target;

    target.mRvCommodityGridList = Utils.findRequiredViewAsType(source, R.id.rv_commodity_grid_list, "field 'mRvCommodityGridList'", RecyclerView.class);
    // findRequiredViewAsType fails at once if the view is missing or of another type, so a broken
    // layout shows up when binding rather than later as a null field.
    target.mSrlCommodityGridList = Utils.findRequiredViewAsType(source, R.id.srl_commodity_grid_list, "field 'mSrlCommodityGridList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommodityGridList = null;
    target.mSrlCommodityGridList = null;
  }
}
