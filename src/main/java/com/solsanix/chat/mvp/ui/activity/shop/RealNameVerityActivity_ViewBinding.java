/*
 * Binds RealNameVerityActivity's three input fields and its confirm button to views found under a
 * root view, and sets a click listener on the button. unbind clears those fields and the listener;
 * it may run only once, and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.shop.callback.RealNameVerityClickListener;

public class RealNameVerityActivity_ViewBinding implements Unbinder {
  public RealNameVerityActivity target;

  /**
   * The confirm button is kept so unbind can remove its listener.
   */
  public View enterView;

  @UiThread
  public RealNameVerityActivity_ViewBinding(RealNameVerityActivity target) {
    // The decor view is the root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameVerityActivity_ViewBinding(final RealNameVerityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type.
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", EditText.class);
    target.mEtInputIdCard = Utils.findRequiredViewAsType(source, R.id.et_input_id_card, "field 'mEtInputIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name_enter, "field 'mTvRealNameEnter' and method 'onViewClicked'");
    target.mTvRealNameEnter = Utils.castView(view, R.id.tv_real_name_enter, "field 'mTvRealNameEnter'", TextView.class);
    enterView = view;
    // The listener is built with this binding and the activity.
    view.setOnClickListener(new RealNameVerityClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameVerityActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPhone = null;
    target.mEtInputName = null;
    target.mEtInputIdCard = null;
    target.mTvRealNameEnter = null;

    enterView.setOnClickListener(null);
    enterView = null;
  }
}
