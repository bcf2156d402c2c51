/*
 * Binds the countdown text view and the HorizontalStepView of ASHeaderForBuyerFg by id, and nulls
 * both on unbind. Both lookups are required and type-checked, so a missing or mistyped view fails
 * at binding time.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyachi.stepview.HorizontalStepView;
import com.solsanix.shop.R;

public class ASHeaderForBuyerFg_ViewBinding implements Unbinder {
  public ASHeaderForBuyerFg target;

  @UiThread
  public ASHeaderForBuyerFg_ViewBinding(ASHeaderForBuyerFg target, View source) {
    this.target = target;

    target.mTvOrderDownTime = Utils.findRequiredViewAsType(source, R.id.tv_order_down_time, "field 'mTvOrderDownTime'", TextView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", HorizontalStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASHeaderForBuyerFg target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderDownTime = null;
    target.mStepView = null;
  }
}
