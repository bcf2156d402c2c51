/*
 * Butter Knife binding for ConditionFragment: the constructor finds the list and refresh views in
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

public class ConditionFragment_ViewBinding implements Unbinder {
  private ConditionFragment target;

  /**
   * findRequiredViewAsType throws when either id is absent or the view has another type.
   */
  @UiThread
  public ConditionFragment_ViewBinding(ConditionFragment target, View source) {
    this.target = target;

    target.mRvConditionContent = Utils.findRequiredViewAsType(source, R.id.rv_condition_content, "field 'mRvConditionContent'", RecyclerView.class);
    target.mSrlCondition = Utils.findRequiredViewAsType(source, R.id.srl_condition, "field 'mSrlCondition'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionFragment target = this.target;
    // A second unbind throws; the target is dropped first, so the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvConditionContent = null;
    target.mSrlCondition = null;
  }
}
