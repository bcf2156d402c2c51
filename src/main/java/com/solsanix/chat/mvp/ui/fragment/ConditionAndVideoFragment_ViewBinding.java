/*
 * Connects ConditionAndVideoFragment's RecyclerView and SmartRefreshLayout from an inflated layout
 * and releases them. The constructor finds both views by ID and sets the fragment's fields. unbind
 * clears those fields and its own target reference, so it can run only once.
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

public class ConditionAndVideoFragment_ViewBinding implements Unbinder {
  public ConditionAndVideoFragment target;

  @UiThread
  public ConditionAndVideoFragment_ViewBinding(ConditionAndVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type.
    target.mRvLive2Content = Utils.findRequiredViewAsType(source, R.id.rv_live2_content, "field 'mRvLive2Content'", RecyclerView.class);
    target.mSrlLive2 = Utils.findRequiredViewAsType(source, R.id.srl_live2, "field 'mSrlLive2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionAndVideoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLive2Content = null;
    target.mSrlLive2 = null;
  }
}
