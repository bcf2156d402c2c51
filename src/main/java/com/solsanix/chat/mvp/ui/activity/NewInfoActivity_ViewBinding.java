/*
 * Binds NewInfoActivity's toolbar and four switch rows into its public fields, and gives each of
 * five rows its own click listener. The push row gets only a listener and no field. The binder
 * keeps every view that has a listener, so unbind can remove the listeners and clear all
 * references.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;
import app.ui.callback.NewInfoClickListener;
import com.solsanix.chat.mvp.ui.listener.NewInfoNotificationClickListener;
import com.solsanix.chat.mvp.ui.listener.NewInfoPushClickListener;
import com.solsanix.chat.mvp.ui.listener.NewInfoShakeClickListener;
import com.solsanix.chat.mvp.ui.listener.NewInfoVoiceClickListener;

public class NewInfoActivity_ViewBinding implements Unbinder {
  public NewInfoActivity target;

  public View messageInfoAbleView;
  public View voiceAbleView;
  public View shakeAbleView;
  public View newMessageNotificationView;
  public View pushView;

  @UiThread
  public NewInfoActivity_ViewBinding(NewInfoActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInfoActivity_ViewBinding(NewInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    // Finding the view and casting it are two steps because the same view becomes both a field and
    // a click target; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.stv_message_info_able, "field 'mStvMessageInfoAble' and method 'onViewClicked'");
    target.mStvMessageInfoAble = Utils.castView(view, R.id.stv_message_info_able, "field 'mStvMessageInfoAble'", SuperTextView.class);
    // The view is also kept here so unbind can remove its listener after the activity's field has
    // been cleared.
    messageInfoAbleView = view;
    // Each listener is built with this binder and the activity.
    view.setOnClickListener(new NewInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_voice_able, "field 'mStvVoiceAble' and method 'onViewClicked'");
    target.mStvVoiceAble = Utils.castView(view, R.id.stv_voice_able, "field 'mStvVoiceAble'", SuperTextView.class);
    voiceAbleView = view;
    view.setOnClickListener(new NewInfoVoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_shake_able, "field 'mStvShakeAble' and method 'onViewClicked'");
    target.mStvShakeAble = Utils.castView(view, R.id.stv_shake_able, "field 'mStvShakeAble'", SuperTextView.class);
    shakeAbleView = view;
    view.setOnClickListener(new NewInfoShakeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_new_message_notification, "field 'mStvNewMessageNotification' and method 'onViewClicked'");
    target.mStvNewMessageNotification = Utils.castView(view, R.id.stv_new_message_notification, "field 'mStvNewMessageNotification'", SuperTextView.class);
    newMessageNotificationView = view;
    view.setOnClickListener(new NewInfoNotificationClickListener(this, target));
    // The push row binds a listener only and is kept in pushView alone.
    view = Utils.findRequiredView(source, R.id.stv_push, "method 'onViewClicked'");
    pushView = view;
    view.setOnClickListener(new NewInfoPushClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoActivity target = this.target;
    // unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStvMessageInfoAble = null;
    target.mStvVoiceAble = null;
    target.mStvShakeAble = null;
    target.mStvNewMessageNotification = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects built with this binder and the activity.
    messageInfoAbleView.setOnClickListener(null);
    messageInfoAbleView = null;
    voiceAbleView.setOnClickListener(null);
    voiceAbleView = null;
    shakeAbleView.setOnClickListener(null);
    shakeAbleView = null;
    newMessageNotificationView.setOnClickListener(null);
    newMessageNotificationView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
