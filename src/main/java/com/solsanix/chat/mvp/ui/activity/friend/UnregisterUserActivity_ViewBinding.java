/*
 * Binds UnregisterUserActivity's two text fields and its add-friend button from a root view, and
 * attaches the button's click listener. The button is also kept in viewAddFriend so unbind can
 * detach the listener after clearing the activity's fields. A missing or mistyped view throws at
 * binding time, and unbind can run only once.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.friend.listener.UnregisterClickListener;

public class UnregisterUserActivity_ViewBinding implements Unbinder {
  public UnregisterUserActivity target;

  public View viewAddFriend;

  @UiThread
  public UnregisterUserActivity_ViewBinding(UnregisterUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnregisterUserActivity_ViewBinding(final UnregisterUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'mTvPhoneName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The button is found once as a plain View, then cast for the activity's field and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'mTvAddFriend' and method 'onViewClicked'");
    target.mTvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'mTvAddFriend'", TextView.class);
    viewAddFriend = view;
    // The listener is built with both this binding and the activity.
    view.setOnClickListener(new UnregisterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UnregisterUserActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneName = null;
    target.mTvPhone = null;
    target.mTvAddFriend = null;

    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
  }
}
