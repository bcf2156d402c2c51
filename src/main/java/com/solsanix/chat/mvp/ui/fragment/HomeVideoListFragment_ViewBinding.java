/*
 * Binds the grid's RecyclerView and SmartRefreshLayout into a HomeVideoListFragment from its
 * source view, and nulls both in unbind. unbind may run only once: it clears target first, so a
 * second call throws IllegalStateException.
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

public class HomeVideoListFragment_ViewBinding implements Unbinder {
  public HomeVideoListFragment target;

  @UiThread
  public HomeVideoListFragment_ViewBinding(HomeVideoListFragment target, View source) {
    this.target = target;

    target.mRvFriendVideoList = Utils.findRequiredViewAsType(source, R.id.rv_friend_video_list, "field 'mRvFriendVideoList'", RecyclerView.class);
    target.mSrlFriendVideoList = Utils.findRequiredViewAsType(source, R.id.srl_friend_video_list, "field 'mSrlFriendVideoList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching the fragment again.
    this.target = null;

    target.mRvFriendVideoList = null;
    target.mSrlFriendVideoList = null;
  }
}
