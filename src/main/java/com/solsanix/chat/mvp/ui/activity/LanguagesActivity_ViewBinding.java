/*
 * Binds LanguagesActivity's RecyclerView field by id under a root view, defaulting to the decor
 * view. unbind clears it once.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

public class LanguagesActivity_ViewBinding implements Unbinder {
  public LanguagesActivity target;

  @UiThread
  public LanguagesActivity_ViewBinding(LanguagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguagesActivity_ViewBinding(LanguagesActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the view is absent or not a RecyclerView.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagesActivity target = this.target;
    // Because target is nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
