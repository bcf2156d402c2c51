/*
 * Binds PushActivity's four view fields to views looked up by id under a source view, and wires
 * the push name row's click to PushNameClickListener. unbind undoes this by clearing the fields
 * and the click listener. It works once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.solsanix.chat.mvp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import i.o.a.b.push.PushNameClickListener;

public class PushActivity_ViewBinding implements Unbinder {
  public PushActivity target;

  public View pushNameView;

  @UiThread
  public PushActivity_ViewBinding(PushActivity target) {
    // The decor view is the search root, so every id must be in the activity's window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both the mStvPushName field and the click handler, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.stv_push_name, "field 'mStvPushName' and method 'onViewClicked'");
    target.mStvPushName = Utils.castView(view, R.id.stv_push_name, "field 'mStvPushName'", SuperTextView.class);
    // Kept so unbind can remove the listener after the activity's fields are cleared.
    pushNameView = view;
    view.setOnClickListener(new PushNameClickListener(this, target));
    target.mStvPushToken = Utils.findRequiredViewAsType(source, R.id.stv_push_token, "field 'mStvPushToken'", SuperTextView.class);
    target.mTvPushToken = Utils.findRequiredViewAsType(source, R.id.tv_push_token, "field 'mTvPushToken'", TextView.class);
    target.mStvPushStatus = Utils.findRequiredViewAsType(source, R.id.stv_push_status, "field 'mStvPushStatus'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvPushName = null;
    target.mStvPushToken = null;
    target.mTvPushToken = null;
    target.mStvPushStatus = null;

    // Removing the listener drops the view's link to the listener, which was built with this
    // binding and the activity.
    pushNameView.setOnClickListener(null);
    pushNameView = null;
  }
}
