/*
 * ButterKnife binding for OpenShopActivity that wires the single open button to onClick and binds
 * no fields; unbind may run only once.
 */
package com.solsanix.shop.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

public class OpenShopActivity_ViewBinding implements Unbinder {
  public OpenShopActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  public View view5685;

  @UiThread
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_open, "method 'onClick'");
    view5685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded, because the target onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the listener, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view5685.setOnClickListener(null);
    view5685 = null;
  }
}
