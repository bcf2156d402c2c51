/*
 * ButterKnife binding for NearbyPeopleFragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's fields. unbind clears
 * both fields and drops its reference to the fragment.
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

public class NearbyPeopleFragment_ViewBinding implements Unbinder {
  public NearbyPeopleFragment target;

  @UiThread
  public NearbyPeopleFragment_ViewBinding(NearbyPeopleFragment target, View source) {
    this.target = target;

    target.mRvNearbyPeople = Utils.findRequiredViewAsType(source, R.id.rv_nearby_people, "field 'mRvNearbyPeople'", RecyclerView.class);
    target.mSrlNearbyPeople = Utils.findRequiredViewAsType(source, R.id.srl_nearby_people, "field 'mSrlNearbyPeople'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPeopleFragment target = this.target;
    // A second unbind fails fast, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNearbyPeople = null;
    target.mSrlNearbyPeople = null;
  }
}
