/*
 * Attaches click listeners to the desktop-login confirm and cancel views, binding no fields, and
 * removes them again on unbind.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.listener.PCLoginCancelClickListener;
import app.ui.callback.PCLoginVerifyClickListener;

public class PCLoginVerifyActivity_ViewBinding implements Unbinder {
  public PCLoginVerifyActivity target;

  public View sbPcLoginView;
  public View tvCancelPcLoginView;

  @UiThread
  public PCLoginVerifyActivity_ViewBinding(PCLoginVerifyActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCLoginVerifyActivity_ViewBinding(PCLoginVerifyActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.sb_pc_login, "method 'onViewClicked'");
    sbPcLoginView = view;
    // Each listener is built with this binder and the activity.
    view.setOnClickListener(new PCLoginVerifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel_pc_login, "method 'onViewClicked'");
    tvCancelPcLoginView = view;
    view.setOnClickListener(new PCLoginCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; target is cleared first, so a second call throws before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sbPcLoginView.setOnClickListener(null);
    sbPcLoginView = null;
    tvCancelPcLoginView.setOnClickListener(null);
    tvCancelPcLoginView = null;
  }
}
