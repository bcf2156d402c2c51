/*
 * Binds ForgetPwdActivity's six views from the given root into its public fields. It attaches
 * separate click listeners to the code, password-hint and submit views, each given this binding
 * and the target. Those three views are kept in fields so unbind can remove their listeners.
 * unbind clears the target's fields and the listeners once; a second call throws.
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

import app.ui.callback.ForgetPwdClickListener;
import app.ui.callback.ForgetPwdClickListener2;
import app.ui.callback.ForgetPwdClickListener3;

public class ForgetPwdActivity_ViewBinding implements Unbinder {

  public ForgetPwdActivity target;

  public View codeView;

  public View pwdHintView;

  public View enterView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Decor view as root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Lookup and cast are split so the same View is both cast into mTvCode and kept untyped in
    // codeView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new ForgetPwdClickListener(this,target));
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_hint, "field 'mIvPwdHint' and method 'onViewClicked'");
    target.mIvPwdHint = Utils.castView(view, R.id.iv_pwd_hint, "field 'mIvPwdHint'", ImageView.class);
    pwdHintView = view;
    view.setOnClickListener(new ForgetPwdClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new ForgetPwdClickListener3(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled before the views are cleared, so a repeated
    // call fails at the check.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPwd = null;
    target.mIvPwdHint = null;
    target.mTvEnter = null;

    // Removing the listeners from the kept views stops them from calling into the activity after
    // unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    pwdHintView.setOnClickListener(null);
    pwdHintView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
