/*
 * Binds the six SuperTextView rows of the security screen into the activity and gives each its own
 * click listener, built with this binding and the target. Each row is looked up by id as a
 * required view, cast, stored on the target field and kept in a view field so unbind can detach
 * its listener later. unbind clears the target's fields first, then removes and forgets each
 * listener; calling it twice throws IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.ui.callback.SafeFirstClickListener;
import app.ui.callback.SafeSecondClickListener;
import app.ui.callback.SafeThirdClickListener;
import app.ui.callback.SafeFourthClickListener;
import app.ui.callback.SafeFifthClickListener;
import app.ui.callback.SafeSixthClickListener;

public class SafeActivity_ViewBinding implements Unbinder {
  public SafeActivity target;

  public View stvSearchPhoneAbleView;

  public View stvSearchMsgTalkAbleView;

  public View stvPayPwdView;

  public View stvLoginPwdView;

  public View stvChatPwdView;

  public View stvBlackListView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // Uses the window's decor view, so the ids resolve across the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted field and method
    // names go into the error message.
    view = Utils.findRequiredView(source, R.id.stv_search_phone_able, "field 'mStvSearchPhoneAble' and method 'onViewClicked'");
    target.mStvSearchPhoneAble = Utils.castView(view, R.id.stv_search_phone_able, "field 'mStvSearchPhoneAble'", SuperTextView.class);
    stvSearchPhoneAbleView = view;
    view.setOnClickListener(new SafeFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_search_msgTalk_able, "field 'mStvSearchMsgTalkAble' and method 'onViewClicked'");
    target.mStvSearchMsgTalkAble = Utils.castView(view, R.id.stv_search_msgTalk_able, "field 'mStvSearchMsgTalkAble'", SuperTextView.class);
    stvSearchMsgTalkAbleView = view;
    view.setOnClickListener(new SafeSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_pay_pwd, "field 'mStvPayPwd' and method 'onViewClicked'");
    target.mStvPayPwd = Utils.castView(view, R.id.stv_pay_pwd, "field 'mStvPayPwd'", SuperTextView.class);
    stvPayPwdView = view;
    view.setOnClickListener(new SafeThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_login_pwd, "field 'mStvLoginPwd' and method 'onViewClicked'");
    target.mStvLoginPwd = Utils.castView(view, R.id.stv_login_pwd, "field 'mStvLoginPwd'", SuperTextView.class);
    stvLoginPwdView = view;
    view.setOnClickListener(new SafeFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_chat_pwd, "field 'mStvChatPwd' and method 'onViewClicked'");
    target.mStvChatPwd = Utils.castView(view, R.id.stv_chat_pwd, "field 'mStvChatPwd'", SuperTextView.class);
    stvChatPwdView = view;
    view.setOnClickListener(new SafeFifthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_black_list, "field 'mStvBlackList' and method 'onViewClicked'");
    target.mStvBlackList = Utils.castView(view, R.id.stv_black_list, "field 'mStvBlackList'", SuperTextView.class);
    stvBlackListView = view;
    view.setOnClickListener(new SafeSixthClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvSearchPhoneAble = null;
    target.mStvSearchMsgTalkAble = null;
    target.mStvPayPwd = null;
    target.mStvLoginPwd = null;
    target.mStvChatPwd = null;
    target.mStvBlackList = null;

    // Each listener was built with the binding and the activity; setting it to null detaches it
    // before the view reference is dropped.
    stvSearchPhoneAbleView.setOnClickListener(null);
    stvSearchPhoneAbleView = null;
    stvSearchMsgTalkAbleView.setOnClickListener(null);
    stvSearchMsgTalkAbleView = null;
    stvPayPwdView.setOnClickListener(null);
    stvPayPwdView = null;
    stvLoginPwdView.setOnClickListener(null);
    stvLoginPwdView = null;
    stvChatPwdView.setOnClickListener(null);
    stvChatPwdView = null;
    stvBlackListView.setOnClickListener(null);
    stvBlackListView = null;
  }
}
