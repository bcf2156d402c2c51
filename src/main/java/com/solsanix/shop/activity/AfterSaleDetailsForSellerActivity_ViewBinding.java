/*
 * Binds the seller details activity's single content frame from a source view, which defaults to
 * the window's decor view, and clears it again on unbind. If no view with id fl_content exists, or
 * it is not a FrameLayout, binding throws. A second unbind throws IllegalStateException.
 */
package com.solsanix.shop.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

public class AfterSaleDetailsForSellerActivity_ViewBinding implements Unbinder {
  public AfterSaleDetailsForSellerActivity target;

  @UiThread
  public AfterSaleDetailsForSellerActivity_ViewBinding(
      AfterSaleDetailsForSellerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsForSellerActivity_ViewBinding(
      AfterSaleDetailsForSellerActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailsForSellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
  }
}
