/*
 * ButterKnife binding for MyShopActivity: the constructor looks up each annotated view in the
 * source view, stores it in the activity's field, and wires the two clickable rows to
 * MyShopActivity.onClick. unbind reverses this and may run only once.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.shop.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  public MyShopActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity fields are
   * nulled.
   */
  public View view5516;

  public View view5534;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.stv_all_order, "field 'mStvAllOrder' and method 'onClick'");
    target.mStvAllOrder = Utils.castView(view, R.id.stv_all_order, "field 'mStvAllOrder'", SuperTextView.class);
    view5516 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick, which then applies
    // ClickThrottle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvOrderStatesItem = Utils.findRequiredViewAsType(source, R.id.rv_order_states_item, "field 'mRvOrderStatesItem'", RecyclerView.class);
    // mStvMyService is found but gets no listener here, so taps on it reach no handler in this
    // binding.
    target.mStvMyService = Utils.findRequiredViewAsType(source, R.id.stv_my_service, "field 'mStvMyService'", SuperTextView.class);
    target.mRvServiceItem = Utils.findRequiredViewAsType(source, R.id.rv_service_item, "field 'mRvServiceItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_shop_service, "field 'mStvShopService' and method 'onClick'");
    target.mStvShopService = Utils.castView(view, R.id.stv_shop_service, "field 'mStvShopService'", SuperTextView.class);
    view5534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShopServiceItem = Utils.findRequiredViewAsType(source, R.id.rv_shop_service_item, "field 'mRvShopServiceItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    // A second unbind throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStvAllOrder = null;
    target.mRvOrderStatesItem = null;
    target.mStvMyService = null;
    target.mRvServiceItem = null;
    target.mStvShopService = null;
    target.mRvShopServiceItem = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    view5516.setOnClickListener(null);
    view5516 = null;
    view5534.setOnClickListener(null);
    view5534 = null;
  }
}
