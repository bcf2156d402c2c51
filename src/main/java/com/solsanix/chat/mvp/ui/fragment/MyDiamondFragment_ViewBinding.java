/*
 * Binds MyDiamondFragment's views. The constructor fetches the diamond text view and the four
 * top-up rows, keeps each row in a field, and gives it a click listener built from this binding
 * and the fragment. unbind reverses those steps: it detaches each listener and drops every
 * reference, so the fragment's views are no longer held.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.chat.listener2.MyDiamondClickListener;
import app.chat.listener2.MyDiamondFirstClickListener;
import app.chat.listener2.MyDiamondSecondClickListener;
import app.chat.listener2.MyDiamondThirdClickListener;
import com.solsanix.chat.R;

public class MyDiamondFragment_ViewBinding implements Unbinder {
  public MyDiamondFragment target;

  public View viewTopUp1;

  public View viewTopUp2;

  public View viewTopUp3;

  public View viewTopUp4;

  @UiThread
  public MyDiamondFragment_ViewBinding(final MyDiamondFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMyDiamond = Utils.findRequiredViewAsType(source, R.id.tv_my_diamond, "field 'mTvMyDiamond'", TextView.class);
    // Each row is kept in a field so unbind can remove exactly the listener set here. The
    // description string appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_top_up_1, "method 'onClick'");
    viewTopUp1 = view;
    view.setOnClickListener(new MyDiamondFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_top_up_2, "method 'onClick'");
    viewTopUp2 = view;
    view.setOnClickListener(new MyDiamondSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_top_up_3, "method 'onClick'");
    viewTopUp3 = view;
    view.setOnClickListener(new MyDiamondThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_top_up_4, "method 'onClick'");
    viewTopUp4 = view;
    view.setOnClickListener(new MyDiamondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiamondFragment target = this.target;
    // Calling unbind twice throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyDiamond = null;

    viewTopUp1.setOnClickListener(null);
    viewTopUp1 = null;
    viewTopUp2.setOnClickListener(null);
    viewTopUp2 = null;
    viewTopUp3.setOnClickListener(null);
    viewTopUp3 = null;
    viewTopUp4.setOnClickListener(null);
    viewTopUp4 = null;
  }
}
