/*
 * Resets a forgotten password by phone number: the user requests an SMS code, then submits the
 * phone, the code and a new password. sendSmsCode and resetPassword build parameter maps for
 * ApiClient requests "010004" and "010005". Both are tied to the activity lifecycle, show a
 * LoadingDialog, and pass replies to ForgetPwdSuccessHandler and ResetPwdSuccessHandler. Other
 * classes start the resend countdown through startCountDownOf, and onDestroy cancels it. The
 * CustomAdapt answers make AutoSize adapt this screen by height.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.TripleDesUtils;
import app.util2.StringUtils;
import app.ui.callback.ForgetPwdSuccessHandler;
import app.ui.callback.ResetPwdSuccessHandler;
import app.ui.callback.SmsCountDownTimer;
import app.ui.callback.PhoneInputWatcher;

import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 *  忘记密码
 *   1. 存在输入效验
 */
public class ForgetPwdActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.iv_pwd_hint)
    public ImageView mIvPwdHint;
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;

    /**
     * Created on the first countdown and reused after that; null before then and after onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEtPwd.setHint(R.string.set_new_password);
        mTvEnter.setText(R.string.enter);
        // PhoneInputWatcher is given this activity and observes every change to the phone field.
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the activity is gone; the null check covers screens where no
        // code was ever requested.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @OnClick({R.id.iv_pwd_hint, R.id.tv_code, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_hint:
                // Selected means the password is currently visible: tapping then masks it,
                // otherwise reveals it, and the flag is flipped to match the new state.
                if (mIvPwdHint.isSelected()) {
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                mIvPwdHint.setSelected(!mIvPwdHint.isSelected());
                break;
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.tv_enter:
                if (validateInput()) {
                    // The SMS code text is passed in as resetPassword's argument rather than read
                    // inside it.
                    resetPassword(mEtCode.getText().toString());
                }
                break;
        }
    }

    private boolean validateInput() {
        // Checks run phone, code, password; the first empty field shows its toast and returns
        // false. Only emptiness is checked, not phone format or password length.
        if (StringUtils.isEmpty(mEtPhone.getText())) {
            ToastUtils.show(getString(R.string.please_input_right_phone));
            return false;
        }
        if (StringUtils.isEmpty((Object) mEtCode.getText().toString())) {
            ToastUtils.show(getString(R.string.please_input_sms_code));
            return false;
        }
        if (StringUtils.isEmpty((Object) mEtPwd.getText().toString())) {
            ToastUtils.show(getString(R.string.please_input_right_pwd));
            return false;
        }

        return true;
    }

    /**
     * 开始倒计时
     */
    public static void startCountDownOf(ForgetPwdActivity activity){
        activity.startCountDown();
    }

    /**
     * Reuses one SmsCountDownTimer of 59999 ms with 1000 ms ticks, about 60 ticks in all; cancel
     * before start restarts it from the full time instead of running two countdowns. The code
     * button stays disabled until something re-enables it.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(this, 59999L, 1000L);
        }
        countDownTimer.cancel();
        countDownTimer.start();
        mTvCode.setEnabled(false);
    }

    /**
     * Sends type 1 and the raw phone text, passing the same fixed token literal as resetPassword
     * instead of a logged-in user's token.
     */
    private void sendSmsCode() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("type", 1);
        params.put("phone", mEtPhone.getText().toString());
        ApiClient.getInstance()
                .request(params, "010004", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(new ForgetPwdSuccessHandler(this));
     }

     /**
      * Sends the phone, the code as smsCode and the password after TripleDesUtils.decodeQuietly as
      * loginPwd; the same LoadingDialog goes to both the request and ResetPwdSuccessHandler, along
      * with mActivity as context.
      */
     private void resetPassword(String loginPasswordValue){
         Map<String, Object> params = ApiClient.getInstance().createRequestMap();
         params.put("phone", mEtPhone.getText().toString());
         params.put("smsCode", loginPasswordValue);
         params.put("loginPwd", TripleDesUtils.decodeQuietly(mEtPwd.getText().toString()));
         LoadingDialog dialog = new LoadingDialog(this);
         ApiClient.getInstance()
                 .request(params, "010005", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", dialog)
                 .compose(this.bindToLifecycle())
                 .subscribe(
                         new ResetPwdSuccessHandler(this, dialog)
                                 .setContext(this.mActivity));
     }

     @Override
     public boolean isBaseOnWidth() {
         return false;
     }

     @Override
     public float getSizeInDp() {
         return 0.0F;
     }
}
