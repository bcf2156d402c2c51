/*
 * Authorization screen shown after a QR scan. It reads a ScanAuthEntity from the launching intent
 * and shows the requesting app's logo, name and description beside the current user's avatar, name
 * and signature. Refusing just finishes the activity. Agreeing posts the QR code, app id and user
 * number with the session token, and passes the activity itself as the LoadingView so startLoad
 * and closeLoad drive a single dialog. The result goes to ScanAuthSuccessHandler, and
 * bindToLifecycle ties the request to the activity.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ScanAuthEntity;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.ui.callback.ScanAuthSuccessHandler;

import java.util.Map;

/**
 * 扫描验证
 */
public class ScanAuthActivity extends BaseActivity implements LoadingView {

    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.tv_app_about)
    public TextView mTvAppAbout;
    @BindView(R.id.iv_user_icon)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_user_info)
    public TextView mTvUserInfo;
    @BindView(R.id.tv_refuse)
    public TextView mTvRefuse;
    @BindView(R.id.tv_agree)
    public TextView mTvAgree;
    /**
     * Created on the first startLoad and reused after that; closeLoad does nothing while it is
     * null.
     */
    public LoadingDialog mLoadingDialog = null;
    public ScanAuthEntity scanAuthEntity;

    /**
     * 开始
     */
    public static void start(Context context, ScanAuthEntity entity) {
        Intent intent = new Intent(context, ScanAuthActivity.class);
        intent.putExtra("constant_key_data", entity);
        context.startActivity(intent);
    }

    /**
     * 同意扫描验证
     */
    private void agreeScanAuth() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("qrCode", scanAuthEntity.getQrCode());
        params.put("appId", scanAuthEntity.getAppId());
        params.put("userNo", CommonEntity.getInstance().getUserNo());
        ApiClient.getInstance().request(params, "010016", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(this.bindToLifecycle())
                .subscribe(new ScanAuthSuccessHandler(this));
    }

    @Override
    public void closeLoad() {
        if (null != mLoadingDialog) {
            mLoadingDialog.closeLoad();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        scanAuthEntity = getIntent().getParcelableExtra("constant_key_data");
        // Both images use a 4 dp corner radius, converted to pixels for the screen's density.
        ImageLoader.loadRoundedImage(this, scanAuthEntity.getAppLogo(), mIvAppIcon, CommonUtils.dpToPx(this, 4.0F));
        ImageLoader.loadRoundedImage(this, CommonEntity.getInstance().getUser().getHeadpicImg(), mIvUserIcon, CommonUtils.dpToPx(this, 4.0F));
        // Two spaces separate the app name from the fixed text that follows it.
        mTvAppName.setText(String.format("%s  申请使用", scanAuthEntity.getAppName()));
        mTvAppAbout.setText(scanAuthEntity.getInterfaceIntro());
        mTvUserName.setText(CommonEntity.getInstance().getUser().getName());
        mTvUserInfo.setText(CommonEntity.getInstance().getUser().getSignature());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scan_auth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse://拒绝
                finish();
                break;
            case R.id.tv_agree://同意
                agreeScanAuth();
                break;
            default:
        }
    }

    @Override
    public void startLoad() {
        // The dialog is built only once, so repeated loads reuse the same instance rather than
        // stacking new dialogs.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.startLoad();
    }
}
