/*
 * Binds ShareUserActivity's RecyclerView from a root view and releases it in unbind. By default
 * the root is the window's decor view. A missing or mistyped view throws, as does a second unbind.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class ShareUserActivity_ViewBinding implements Unbinder {
  public ShareUserActivity target;

  @UiThread
  public ShareUserActivity_ViewBinding(ShareUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserActivity_ViewBinding(ShareUserActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
