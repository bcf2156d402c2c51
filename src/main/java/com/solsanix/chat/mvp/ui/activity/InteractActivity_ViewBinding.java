/*
 * Binds InteractActivity's RecyclerView and SmartRefreshLayout fields by looking up their ids
 * under a root view, which by default is the window's decor view. unbind nulls both fields and can
 * run only once.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractActivity_ViewBinding implements Unbinder {
  public InteractActivity target;

  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRvInteractContent = Utils.findRequiredViewAsType(source, R.id.rv_interact_content, "field 'mRvInteractContent'", RecyclerView.class);
    target.mSrlInteract = Utils.findRequiredViewAsType(source, R.id.srl_interact, "field 'mSrlInteract'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInteractContent = null;
    target.mSrlInteract = null;
  }
}
