/*
 * Binds GoodsGridFragment's list and pull-to-refresh views. The constructor fills mRvContent and
 * mSrlContent from source, and unbind nulls them and throws if the bindings were already cleared.
 */
package com.solsanix.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsGridFragment_ViewBinding implements Unbinder {
  public GoodsGridFragment target;

  @UiThread
  public GoodsGridFragment_ViewBinding(GoodsGridFragment target, View source) {
    this.target = target;

    // Both ids must be in the layout, since initLazyData calls methods on these views without null
    // checks.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}
