/*
 * Butter Knife binding for FansListFragment: the constructor finds the list and refresh views in
 * the inflated layout and writes them into the fragment's fields, and unbind clears them again.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansListFragment_ViewBinding implements Unbinder {
  private FansListFragment target;

  @UiThread
  public FansListFragment_ViewBinding(FansListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when either id is absent or the view has another type.
    target.mRvFansList = Utils.findRequiredViewAsType(source, R.id.rv_fans_list, "field 'mRvFansList'", RecyclerView.class);
    target.mSrlFansList = Utils.findRequiredViewAsType(source, R.id.srl_fans_list, "field 'mSrlFansList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListFragment target = this.target;
    // A second unbind throws; the target is dropped first, so the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFansList = null;
    target.mSrlFansList = null;
  }
}
