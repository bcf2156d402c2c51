/*
 * Looks up each view of OrderDetailsActivity by id inside a root view, stores it in the matching
 * public field, and attaches click listeners to the two submit buttons. The constructor does all
 * the binding. unbind reverses it by nulling the activity's fields and detaching the listeners,
 * and it may run only once.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.OrderDetailsViewClickListener;
import app.shop.listener.OrderDetailsClickListener4;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already released.
   */
  private OrderDetailsActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  private View submit1View;
  private View submit2View;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.mIvShopOrderStatsIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_order_stats_icon, "field 'mIvShopOrderStatsIcon'", ImageView.class);
    target.mTvShopOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_desc, "field 'mTvShopOrderDesc'", TextView.class);
    target.mTvShopOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_wait_pay, "field 'mTvShopOrderWaitPay'", TextView.class);
    target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
    target.mTvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
    target.mTvBuyerLocation = Utils.findRequiredViewAsType(source, R.id.tv_buyer_location, "field 'mTvBuyerLocation'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The button is first found as a plain view so the same object can be cast into the field,
    // kept for unbind, and given a listener built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit_1, "field 'mTvSubmit1' and method 'onClick'");
    target.mTvSubmit1 = Utils.castView(view, R.id.tv_submit_1, "field 'mTvSubmit1'", TextView.class);
    submit1View = view;
    view.setOnClickListener(new OrderDetailsViewClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_submit_2, "field 'mTvSubmit2' and method 'onClick'");
    target.mTvSubmit2 = Utils.castView(view, R.id.tv_submit_2, "field 'mTvSubmit2'", TextView.class);
    submit2View = view;
    view.setOnClickListener(new OrderDetailsClickListener4(this,
      target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopOrderStatsIcon = null;
    target.mTvShopOrderDesc = null;
    target.mTvShopOrderWaitPay = null;
    target.mTvOrderEndTime = null;
    target.mTvBuyerName = null;
    target.mTvBuyerLocation = null;
    target.mRvContent = null;
    target.mLlContent = null;
    target.mTvSubmit1 = null;
    target.mTvSubmit2 = null;

    // Detaching the listeners leaves the buttons with no reference to the binding or the activity.
    submit1View.setOnClickListener(null);
    submit1View = null;
    submit2View.setOnClickListener(null);
    submit2View = null;
  }
}
