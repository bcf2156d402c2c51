/*
 * Butter Knife binding for SearchUserFragment: the constructor finds the list and refresh views in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears them.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.mRvSearchUserList = Utils.findRequiredViewAsType(source, R.id.rv_search_user_list, "field 'mRvSearchUserList'", RecyclerView.class);
    target.mSrlSearchUserList = Utils.findRequiredViewAsType(source, R.id.srl_search_user_list, "field 'mSrlSearchUserList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchUserList = null;
    target.mSrlSearchUserList = null;
  }
}
