/*
 * Binds the list fragment's two views and clears them again, the work ButterKnife's generated
 * binder does for @BindView fields.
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

public class AfterOrderForSellerFragment_ViewBinding implements Unbinder {
  public AfterOrderForSellerFragment target;

  @UiThread
  public AfterOrderForSellerFragment_ViewBinding(AfterOrderForSellerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout and these fields must agree.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOrderForSellerFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}
