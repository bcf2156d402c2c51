/*
 * Binds the tab strip and the view pager of the buyer after-sale management screen from a source
 * view, which defaults to the window's decor view. If either view is missing or has another class,
 * binding throws. unbind nulls both activity fields and throws IllegalStateException if it is
 * called after the first time.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

public class AfterSaleManageForBuyerActivity_ViewBinding implements Unbinder {
  public AfterSaleManageForBuyerActivity target;

  @UiThread
  public AfterSaleManageForBuyerActivity_ViewBinding(
      AfterSaleManageForBuyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleManageForBuyerActivity_ViewBinding(
      AfterSaleManageForBuyerActivity target, View source) {
    this.target = target;

    target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleManageForBuyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mTlTab = null;
    target.mVpContent = null;
  }
}
