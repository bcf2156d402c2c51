/*
 * Binds the fragment's two views. The constructor looks up the list and the refresh layout by id
 * in the source view, failing if either is missing or of the wrong type. unbind clears both fields
 * and throws if bindings were already cleared.
 */
package com.solsanix.chat.mvp.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveConsumeRankFragment_ViewBinding implements Unbinder {
  public LiveConsumeRankFragment target;

  @UiThread
  public LiveConsumeRankFragment_ViewBinding(LiveConsumeRankFragment target, View source) {
    this.target = target;

    target.mRvLiveRank = Utils.findRequiredViewAsType(source, R.id.rv_live_rank, "field 'mRvLiveRank'", RecyclerView.class);
    target.mSrlLiveRank = Utils.findRequiredViewAsType(source, R.id.srl_live_rank, "field 'mSrlLiveRank'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveConsumeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.mRvLiveRank = null;
    target.mSrlLiveRank = null;
  }
}
