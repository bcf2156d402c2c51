/*
 * Butter Knife binding for SearchVideoListFragment: the constructor looks up the grid and refresh
 * views in the inflated layout and assigns them to the fragment's fields, and unbind clears them.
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

public class SearchVideoListFragment_ViewBinding implements Unbinder {
  private SearchVideoListFragment target;

  @UiThread
  public SearchVideoListFragment_ViewBinding(SearchVideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type.
    target.mRvSearchVideoList = Utils.findRequiredViewAsType(source, R.id.rv_search_video_list, "field 'mRvSearchVideoList'", RecyclerView.class);
    target.mSrlSearchVideoList = Utils.findRequiredViewAsType(source, R.id.srl_search_video_list, "field 'mSrlSearchVideoList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchVideoList = null;
    target.mSrlSearchVideoList = null;
  }
}
