/*
 * Connects ConcernListFragment's two views from an inflated layout and releases them again. The
 * constructor finds the RecyclerView and the SmartRefreshLayout by ID and assigns them to the
 * fragment's fields. unbind clears those fields and its own target reference, so it can run only
 * once.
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

public class ConcernListFragment_ViewBinding implements Unbinder {
  public ConcernListFragment target;

  @UiThread
  public ConcernListFragment_ViewBinding(ConcernListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing from the layout or the
    // view has another type.
    target.mRvConcernList = Utils.findRequiredViewAsType(source, R.id.rv_concern_list, "field 'mRvConcernList'", RecyclerView.class);
    target.mSrlConcernList = Utils.findRequiredViewAsType(source, R.id.srl_concern_list, "field 'mSrlConcernList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvConcernList = null;
    target.mSrlConcernList = null;
  }
}
