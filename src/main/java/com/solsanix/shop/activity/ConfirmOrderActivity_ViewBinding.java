/*
 * Binds ConfirmOrderActivity's views into its fields and attaches click listeners to the address
 * row and the submit button, keeping those two views so unbind can detach them. The two-argument
 * constructor does the work; the one-argument form looks the views up in the activity window's
 * decor view. unbind clears every field and both listeners, and it can succeed only once.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.ConfirmOrderClickListener;
import app.shop.listener.ConfirmOrderPayClickListener;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View addressView;
  private View submitView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
    target.mTvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tv_buyer_address, "field 'mTvBuyerAddress'", TextView.class);
    target.mTvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    // findRequiredView throws with the given description when the id is missing from the layout.
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'mClAddress' and method 'onClick'");
    target.mClAddress = Utils.castView(view, R.id.cl_address, "field 'mClAddress'", ConstraintLayout.class);
    // The view is kept because unbind must remove the listener from this exact view after the
    // target's field has been nulled.
    addressView = view;
    // The listener is built with both this binding and the target activity.
    view.setOnClickListener(new ConfirmOrderClickListener(this, target));
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRvPayWayContent = Utils.findRequiredViewAsType(source, R.id.rv_pay_way_content, "field 'mRvPayWayContent'", RecyclerView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'mTvOrderSubmit' and method 'onClick'");
    target.mTvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'mTvOrderSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new ConfirmOrderPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target doubles as the bound flag. Because it is nulled on the first call, a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBuyerName = null;
    target.mTvBuyerAddress = null;
    target.mTvAddAddress = null;
    target.mClAddress = null;
    target.mRvContent = null;
    target.mRvPayWayContent = null;
    target.mTvOrderPrice = null;
    target.mTvOrderSubmit = null;

    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
