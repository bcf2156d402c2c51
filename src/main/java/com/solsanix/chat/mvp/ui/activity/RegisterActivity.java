/*
 * Registration screen that collects a phone number with an area prefix, an SMS code and a
 * password, and sends them to the server through ApiClient. Clicks arrive in onViewClicked: the
 * prefix view opens SelectAreaActivity and its result updates the prefix, the code view requests
 * an SMS, and the enter view validates the three fields before calling register. Both requests are
 * tied to the activity lifecycle with bindToLifecycle, and the countdown timer is cancelled in
 * onDestroy. The static helpers expose startCountDown, the prefix and mActivity to classes outside
 * this one.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.AreaEntity;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.TripleDesUtils;
import app.util2.StringUtils;
import app.ui.callback.PhoneTextWatcher;
import app.ui.callback.RegisterNextCallback;
import app.ui.callback.RegisterCountdownTimer;
import app.ui.callback.RegisterSetInfoCallback;

import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements CustomAdapt {

    /**
     * Request code used when launching SelectAreaActivity to pick an area prefix.
     */
    private static final int REQUEST_CODE = 1;//请求代码
    @BindView(R.id.tv_phone_prefix)
    public TextView mTvPhonePrefix;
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
    @BindView(R.id.tv_register)
    public TextView mTvRegister;
    /**
     * Created by startCountDown the first time it is needed and reused after that; cancelled and
     * set to null in onDestroy.
     */
    public CountDownTimer countDownTimer;

    /**
     * Static bridge so classes outside this one can start the private countdown.
     */
    public static void callStartCountDown(RegisterActivity registerActivity) {
        registerActivity.startCountDown();
    }

    /**
     * getCurrentActivity and getHostActivity both return the same mActivity reference from the
     * base class.
     */
    public static Activity getCurrentActivity(RegisterActivity registerActivity) {
        return registerActivity.mActivity;
    }

    public static String readPhonePrefix(RegisterActivity registerActivity) {
        return registerActivity.getPhonePrefix();
    }

    public static Activity getHostActivity(RegisterActivity registerActivity) {
        return registerActivity.mActivity;
    }

    /**
     * 验证输入信息
     *
     * @return 是否验证成功
     */
    private boolean validateInput() {
        // Checks run in the order phone, code, password and stop at the first empty one, so each
        // attempt shows at most one toast.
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
     * 手机号前缀
     *
     * @return 手机号前缀
     */
    private String getPhonePrefix() {
        return mTvPhonePrefix.getText().toString();
    }

    /**
     * 开始倒数
     */
    private void startCountDown() {
        // Built once with a span of 59999 ms and 1000 ms ticks, which is just under 60 seconds
        // ticking once a second.
        if (this.countDownTimer == null) {
            this.countDownTimer = new RegisterCountdownTimer(this, 59999L, 1000L);
        }
        // Cancelling before start restarts a running countdown from the full span instead of
        // running a second one alongside it. This method disables the code view and never
        // re-enables it.
        this.countDownTimer.cancel();
        this.countDownTimer.start();
        this.mTvCode.setEnabled(false);
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // The request carries type 0, the raw phone text and the displayed prefix. The response
        // goes to RegisterNextCallback, and bindToLifecycle ends the subscription when the
        // activity is destroyed.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("type", 0);
        params.put("phone", mEtPhone.getText().toString());
        params.put("areaCode", getPhonePrefix());
        ApiClient.getInstance().request(params, "010004", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(new RegisterNextCallback(this));
    }

    /**
     * 设置手机号前缀
     */
    private void showPhonePrefix(String prefix) {
        mTvPhonePrefix.setText(String.format("%s", prefix));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The prefix starts as +86 until the user picks another area, and the phone field reports
        // every text change to a PhoneTextWatcher.
        showPhonePrefix("+86");
        mEtPhone.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Tells AutoSize to adapt by height, because isBaseOnWidth returns false; a size of 0 leaves
     * the design size to the library's global setting.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1001 and non-null data replaces the prefix with the area code of
        // the AreaEntity stored under key_data.
        if (resultCode == 1001 && null != data) {
            AreaEntity entity = data.getParcelableExtra("key_data");
            showPhonePrefix(entity.getAreaCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @OnClick({R.id.tv_phone_prefix, R.id.tv_code, R.id.iv_pwd_hint, R.id.tv_enter, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_prefix://手机前缀
                startActivityForResult(new Intent(this, SelectAreaActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_code://验证码
                sendSmsCode();
                break;
            case R.id.iv_pwd_hint://密码提示
                // Selected means the password is currently shown, so a click masks it again;
                // otherwise the text is revealed with HideReturnsTransformationMethod. The
                // selected state is then flipped to match.
                if (mIvPwdHint.isSelected()) {//选定的
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                mIvPwdHint.setSelected(!mIvPwdHint.isSelected());
                break;
            case R.id.tv_enter://进入
                if (validateInput()) {
                    // The code passed here is the same text that validateInput has just checked as
                    // non-empty.
                    register(mEtCode.getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * 注册
     */
    private void register(String smsCode) {
        // The password text goes through TripleDesUtils.decodeQuietly before it is put in the
        // request. The result goes to RegisterSetInfoCallback with mActivity as its context.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("phone", mEtPhone.getText().toString());
        params.put("smsCode", smsCode);
        params.put("areaCode", getPhonePrefix());
        params.put("loginPwd", TripleDesUtils.decodeQuietly(mEtPwd.getText().toString()));
        ApiClient.getInstance().request(params, "010002", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new RegisterSetInfoCallback(this).setContext(mActivity));
    }
}
