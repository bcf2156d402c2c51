/*
 * Wires the registration layout into RegisterActivity. Each of the five clickable views gets its
 * target field set, its raw view stored and its own listener built with this binding and the
 * target. The phone, code and password inputs are only looked up and cast. A missing id throws at
 * bind time. unbind sets all eight target fields to null, then detaches the five listeners, and it
 * fails on a second call.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.ui.callback.RegisterFirstClickListener;
import app.ui.callback.RegisterSecondClickListener;
import app.ui.callback.RegisterThirdClickListener;
import app.ui.callback.RegisterFourthClickListener;
import app.ui.callback.RegisterClickListener;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View tvPhonePrefixView;

  public View tvCodeView;

  public View ivPwdHintView;

  public View tvEnterView;

  public View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Resolves every id against the window's decor view, which covers the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_phone_prefix, "field 'mTvPhonePrefix' and method 'onViewClicked'");
    target.mTvPhonePrefix = Utils.castView(view, R.id.tv_phone_prefix, "field 'mTvPhonePrefix'", TextView.class);
    tvPhonePrefixView = view;
    view.setOnClickListener(new RegisterFirstClickListener(this, target));
    // The EditText fields take no clicks, so findRequiredViewAsType looks them up and casts them
    // in one step, and no view is kept for unbind.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new RegisterSecondClickListener(this, target));
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_hint, "field 'mIvPwdHint' and method 'onViewClicked'");
    target.mIvPwdHint = Utils.castView(view, R.id.iv_pwd_hint, "field 'mIvPwdHint'", ImageView.class);
    ivPwdHintView = view;
    view.setOnClickListener(new RegisterThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new RegisterFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    // The register view also gets its own listener; in RegisterActivity.onViewClicked its id
    // reaches the default branch.
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The target field also marks whether the binding is still live: it becomes null after the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhonePrefix = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPwd = null;
    target.mIvPwdHint = null;
    target.mTvEnter = null;
    target.mTvRegister = null;

    // Only the five clickable views were kept, so only these need their listeners removed before
    // their references are dropped.
    tvPhonePrefixView.setOnClickListener(null);
    tvPhonePrefixView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivPwdHintView.setOnClickListener(null);
    ivPwdHintView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
