/*
 * Binds the login layout to LoginActivity by hand. The constructor looks up nine views by id,
 * stores them in the activity's public fields, and gives each of the six clickable views its own
 * listener built with this binding and the activity. The constructor must run before those fields
 * are used. unbind undoes all of this exactly once.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.ui.callback.LoginFirstClickListener;
import app.ui.callback.LoginSecondClickListener;
import app.ui.callback.LoginThirdClickListener;
import app.ui.callback.LoginFourthClickListener;
import app.ui.callback.LoginFifthClickListener;
import app.ui.callback.LoginSixthClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws.
     */
    public LoginActivity target;
    /**
     * Kept so unbind can detach the listeners after the activity's own fields have been cleared.
     */
    public View iconView;
    public View pwdHintView;
    public View forgetPwdView;
    public View enterView;
    public View registerView;
    public View userPrivateView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // 登录图标
        this.target = target;

        // findRequiredView fails with an exception naming the given field and method text if the
        // id is missing from the layout.
        View iconView = Utils.findRequiredView(source, R.id.iv_login_icon, "field 'mIvLoginIcon' and method 'onViewClicked'");
        target.mIvLoginIcon = Utils.castView(iconView, R.id.iv_login_icon, "field 'mIvLoginIcon'", ImageView.class);
        this.iconView = iconView;
        iconView.setOnClickListener(new LoginFirstClickListener(this, target));

        // The two text inputs get no listener; they are only looked up and cast.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);

        // 密码框
        View pwdHintView = Utils.findRequiredView(source, R.id.iv_pwd_hint, "field 'mIvPwdHint' and method 'onViewClicked'");
        target.mIvPwdHint = Utils.castView(pwdHintView, R.id.iv_pwd_hint, "field 'mIvPwdHint'", ImageView.class);
        this.pwdHintView = pwdHintView;
        pwdHintView.setOnClickListener(new LoginSecondClickListener(this, target));
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);

        // 忘记密码
        View forgetPwdView = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
        target.mTvForgetPwd = Utils.castView(forgetPwdView, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        this.forgetPwdView = forgetPwdView;
        forgetPwdView.setOnClickListener(new LoginThirdClickListener(this, target));

        // 登录
        View enterView = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
        target.mTvEnter = Utils.castView(enterView, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
        this.enterView = enterView;
        enterView.setOnClickListener(new LoginFourthClickListener(this, target));

        // 注册
        View registerView = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(registerView, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        this.registerView = registerView;
        registerView.setOnClickListener(new LoginFifthClickListener(this, target));

        // The checkbox gets no listener; onViewClicked reads its checked state when the login view
        // is tapped.
        target.mCbUserPrivateCheck = Utils.findRequiredViewAsType(source, R.id.cb_user_private_check, "field 'mCbUserPrivateCheck'", AppCompatCheckBox.class);
        View userPrivateView = Utils.findRequiredView(source, R.id.tv_user_private, "field 'mTvUserPrivate' and method 'onViewClicked'");
        target.mTvUserPrivate = Utils.castView(userPrivateView, R.id.tv_user_private, "field 'mTvUserPrivate'", TextView.class);
        this.userPrivateView = userPrivateView;
        userPrivateView.setOnClickListener(new LoginSixthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before being nulled, so the activity's views can still be
        // cleared below.
        LoginActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLoginIcon = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mIvPwdHint = null;
        target.mTvForgetPwd = null;
        target.mTvEnter = null;
        target.mTvRegister = null;
        target.mCbUserPrivateCheck = null;
        target.mTvUserPrivate = null;

        // Detaching listeners stops further taps from reaching the activity after its view fields
        // are null.
        iconView.setOnClickListener(null);
        iconView = null;
        pwdHintView.setOnClickListener(null);
        pwdHintView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        enterView.setOnClickListener(null);
        enterView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        userPrivateView.setOnClickListener(null);
        userPrivateView = null;
    }
}
