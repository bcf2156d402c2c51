/*
 * Binds the fragment's tab bar and city list: the constructor finds both views by id in the
 * inflated layout and assigns them to the fragment's fields. unbind sets those fields to null and
 * forgets the fragment, so calling it a second time throws IllegalStateException.
 */
package com.solsanix.shop.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.google.android.material.tabs.TabLayout;

public class SelectCityDialogFragment_ViewBinding implements Unbinder {
  public SelectCityDialogFragment target;

  @UiThread
  public SelectCityDialogFragment_ViewBinding(SelectCityDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the view is missing or has another type.
    target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
    target.mRvDialogContent = Utils.findRequiredViewAsType(source, R.id.rv_dialog_content, "field 'mRvDialogContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityDialogFragment target = this.target;
    // The null check marks the binding as already cleared, so a second unbind is rejected rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTab = null;
    target.mRvDialogContent = null;
  }
}
