/*
 * Binds the list, the refresh layout and the submit button of GoodsListFragment from the inflated
 * view, and attaches a click listener to the submit button. unbind clears those fields and the
 * listener; calling it a second time throws IllegalStateException.
 */
package com.solsanix.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listener.GoodsListClickListener;

public class GoodsListFragment_ViewBinding implements Unbinder {
  public GoodsListFragment target;

  public View viewSubmit;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Kept separately because unbind nulls target.mTvSubmit before it detaches the listener.
    viewSubmit = view;
    view.setOnClickListener(new GoodsListClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local so this.target can be nulled first, which makes any
    // repeated call fail the guard.
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
    target.mTvSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
