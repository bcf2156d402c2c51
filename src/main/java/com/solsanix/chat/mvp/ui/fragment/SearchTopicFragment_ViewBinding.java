/*
 * ButterKnife binding for SearchTopicFragment. The constructor finds the topic RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment. unbind clears both
 * fields and releases the fragment.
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

public class SearchTopicFragment_ViewBinding implements Unbinder {
  public SearchTopicFragment target;

  @UiThread
  public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
    this.target = target;

    target.mRvSearchTopicList = Utils.findRequiredViewAsType(source, R.id.rv_search_topic_list, "field 'mRvSearchTopicList'", RecyclerView.class);
    target.mSrlSearchTopicList = Utils.findRequiredViewAsType(source, R.id.srl_search_topic_list, "field 'mSrlSearchTopicList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicFragment target = this.target;
    // After a first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchTopicList = null;
    target.mSrlSearchTopicList = null;
  }
}
