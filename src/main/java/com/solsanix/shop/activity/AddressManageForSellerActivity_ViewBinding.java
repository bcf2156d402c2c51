/*
 * Wires AddressManageForSellerActivity's recycler view and two submit buttons from a root view.
 * Each button is stored in a field and gets its own click listener, and both listeners receive
 * this binding and the target. unbind clears the three view fields and both listeners, and it can
 * succeed only once.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.AddressManageButtonClickListener;
import app.shop.listener.AddressManageViewClickListener;

public class AddressManageForSellerActivity_ViewBinding implements Unbinder {
  public AddressManageForSellerActivity target;

  public View submitView;

  public View submit1View;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set first.
   */
  @UiThread
  public AddressManageForSellerActivity_ViewBinding(AddressManageForSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageForSellerActivity_ViewBinding(
      final AddressManageForSellerActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // A single lookup supplies both the mTvSubmit field and the view the click listener is
    // attached to.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // tv_submit uses AddressManageButtonClickListener, while tv_submit_1 below uses
    // AddressManageViewClickListener.
    view.setOnClickListener(new AddressManageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit_1, "field 'mTvSubmit1' and method 'onClick'");
    target.mTvSubmit1 = Utils.castView(view, R.id.tv_submit_1, "field 'mTvSubmit1'", TextView.class);
    submit1View = view;
    view.setOnClickListener(new AddressManageViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageForSellerActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then the listeners are removed from the views
    // this binding kept.
    target.mRvContent = null;
    target.mTvSubmit = null;
    target.mTvSubmit1 = null;

    submitView.setOnClickListener(null);
    submitView = null;
    submit1View.setOnClickListener(null);
    submit1View = null;
  }
}
