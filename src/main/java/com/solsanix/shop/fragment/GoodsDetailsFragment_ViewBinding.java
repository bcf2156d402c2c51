/*
 * Binds GoodsDetailsFragment's only view, the LinearLayout that hosts the web view. The
 * constructor fills mFlP from source, and unbind clears it, throwing if the bindings were already
 * cleared.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  public GoodsDetailsFragment target;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
    this.target = target;

    // Fails when the layout has no fl_p view, before AgentWeb could be given a parent.
    target.mFlP = Utils.findRequiredViewAsType(source, R.id.fl_p, "field 'mFlP'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlP = null;
  }
}
