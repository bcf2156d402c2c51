/*
 * Binds only the tv_submit click of _Activity2. The constructor finds the view in source, which is
 * the window decor view by default, and attaches Activity2ClickListener. unbind detaches that
 * listener, and a second call throws.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

import app.shop.listener.Activity2ClickListener;

public class _Activity2_ViewBinding implements Unbinder {
  public _Activity2 target;

  public View submitView;

  @UiThread
  public _Activity2_ViewBinding(_Activity2 activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public _Activity2_ViewBinding(_Activity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new Activity2ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // _Activity2 has no bound fields, so the target field is nulled directly before the listener
    // is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    submitView.setOnClickListener(null);
    submitView = null;
  }
}
