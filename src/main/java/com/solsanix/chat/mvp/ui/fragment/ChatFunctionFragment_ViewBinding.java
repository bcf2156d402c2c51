/*
 * Binds the fragment's RecyclerView field to the inflated layout, and clears it again on unbind.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  public ChatFunctionFragment target;

  @UiThread
  public ChatFunctionFragment_ViewBinding(ChatFunctionFragment target, View source) {
    this.target = target;

    target.mRvContentFunction = Utils.findRequiredViewAsType(source, R.id.rv_content_function, "field 'mRvContentFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFunctionFragment target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the view after its view is gone.
    target.mRvContentFunction = null;
  }
}
