/*
 * Binds _Activity's RecyclerView and SmartRefreshLayout fields and attaches
 * ActivityBindingClickListener to tv_submit. unbind clears both fields, detaches the listener and
 * throws on a second call.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.shop.listener.ActivityBindingClickListener;

public class _Activity_ViewBinding implements Unbinder {
  public _Activity target;

  public View submitView;

  @UiThread
  public _Activity_ViewBinding(_Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public _Activity_ViewBinding(_Activity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new ActivityBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before clearing, so a repeated unbind throws IllegalStateException.
    _Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
