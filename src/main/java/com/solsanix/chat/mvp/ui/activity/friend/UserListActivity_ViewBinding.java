/*
 * Binds and unbinds the activity's RecyclerView field the Butter Knife way. The constructors look
 * up rv_content in the given root view (the window's decor view by default) and assign it to the
 * target. unbind clears that field and the target reference; calling unbind a second time throws
 * IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class UserListActivity_ViewBinding implements Unbinder {
  public UserListActivity target;

  @UiThread
  public UserListActivity_ViewBinding(UserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListActivity_ViewBinding(UserListActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
