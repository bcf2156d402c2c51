/*
 * Binder that finds the RecyclerView by id in the given root and assigns it to mRvContent; unbind
 * sets the field to null and may run only once.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class ForwardUserActivity_ViewBinding implements Unbinder {
  public ForwardUserActivity target;

  @UiThread
  public ForwardUserActivity_ViewBinding(ForwardUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardUserActivity_ViewBinding(ForwardUserActivity target, View source) {
    this.target = target;

    // Throws if rv_content is missing or is not a RecyclerView.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
