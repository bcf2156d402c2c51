/*
 * Connects a MyCoinFragment to its inflated layout. The constructor looks up the list, balance
 * text and top layout by id and stores them in the fragment's fields, and unbind clears them
 * again. Butter Knife's Utils throws if a required view is missing or has the wrong type.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class MyCoinFragment_ViewBinding implements Unbinder {
  public MyCoinFragment target;

  @UiThread
  public MyCoinFragment_ViewBinding(MyCoinFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBalance = null;
    target.mTop = null;
  }
}
