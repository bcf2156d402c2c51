/*
 * A settings screen: it shows the active server addresses and the image cache size on open, then
 * routes each tapped row to a confirm dialog, another screen, a web page, logout or a hidden pay
 * dialog. The binding class fills the view fields and sends every click into onViewClicked.
 * Clearing and password work is handed to callback objects in another package, which reach back in
 * through the static helpers for the host activity, the pay fragment and the cache-clearing
 * pipeline. Logout and clear-and-logout both end by opening the login screen and finishing the
 * activity stack, whether or not their background work succeeded.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.BaseUrlEnum;
import com.solsanix.chat.R;
import com.solsanix.th_im_lib.IMSClientFactory;

import app.ui.callback.ClearDataObserver;
import app.ui.callback.ClearUserStatusTask;
import app.ui.callback.SettingClearCacheCallback;
import app.ui.callback.SettingClearChatConsumer;
import app.ui.callback.SettingClearDataCallable;
import app.ui.callback.SettingClearDataCallback;
import app.ui.callback.SettingPayPasswordListener;
import app.ui.callback.SettingSuccessHandler;
import app.chat.lib.widget.dialog.PayDialogFragment;
import app.constants.AppConstants;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.image.CacheCleaner;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;
    @BindView(R.id.stv_clear_data)
    public SuperTextView mStvClearData;
    @BindView(R.id.stv_clear_image)
    public SuperTextView mStvClearImage;
    @BindView(R.id.stv_history_dup)
    public SuperTextView mStvHistoryDup;
    @BindView(R.id.stv_history_back)
    public SuperTextView mStvHistoryBack;
    @BindView(R.id.stv_languages)
    public SuperTextView mStvLanguages;
    @BindView(R.id.stv_app_info)
    public SuperTextView mStvAppInfo;
    @BindView(R.id.sb_enter)
    public SuperButton mSbEnter;
    @BindView(R.id.tv_url)
    public TextView mTvUrl;
    @BindView(R.id.tv_user_private)
    public TextView mTvUserPrivate;

    /**
     * Created on the first showPayDialog call and reused afterwards, so its arguments and password
     * listener are set only once per activity instance.
     */
    public PayDialogFragment payFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates this layout; the @BindView fields are only usable after that
        // binding has run.
        return R.layout.activity_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // On the production host the address label follows the stored show-url flag. On any other
        // host the flag is forced on and the label always shows. INVISIBLE still keeps the label's
        // space in the layout.
        if (StringUtils.isEqual(AppConstants.baseUrl, BaseUrlEnum.PATH_real.getNetHost())) {
            if (CommonEntity.getInstance().isShowUrl()) {
                CommonEntity.getInstance().setShowUrl(true);
                mTvUrl.setVisibility(View.VISIBLE);
            } else {
                mTvUrl.setVisibility(View.INVISIBLE);
            }
        } else {
            CommonEntity.getInstance().setShowUrl(true);
            mTvUrl.setVisibility(View.VISIBLE);
        }
        // The label shows two addresses: the HTTP base URL and the host and port the long-lived IM
        // client currently uses.
        mTvUrl.setText(String.format("短连接连接:%s\n长连接连接:%s", AppConstants.baseUrl,
                IMSClientFactory.getIMSClient().getCurrentHostPort()));

        // The size is read once when the screen opens; it is not refreshed here after a cache
        // clear.
        String cacheSize = CacheCleaner.getInstance().getCacheSize(mActivity);
        Timber.d("glide缓存大小%s", cacheSize);
        mStvClearImage.setRightString(cacheSize);

        SpannableString ss = new SpannableString(getString(R.string.wo_agree));
        // Underlines the six characters that come just before the last character. For a
        // 20-character string the span covers indices 13 to 18, with the end at 19 exclusive. The
        // string needs at least 7 characters, otherwise the start index is negative and setSpan
        // throws.
        ss.setSpan(new UnderlineSpan(), ss.length() - 7, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUserPrivate.setText(ss);


    }

    /**
     * Counts taps on the URL area for the life of this activity instance. Taps need not be
     * consecutive in time, and other clicks do not reset the count.
     */
    public int clickCount = 0;

    @OnClick({R.id.stv_clear_data, R.id.stv_clear_image,
            R.id.stv_history_dup, R.id.stv_history_back, R.id.stv_languages,
            R.id.stv_app_info, R.id.sb_enter,
            R.id.stv_new_message_notification, R.id.stv_safe,
            R.id.fl_url, R.id.tv_user_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_clear_data://清除数据

                // The confirm dialog only shows the prompt; the clearing happens in
                // SettingClearDataCallback once the user confirms.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null,
                        new SettingClearDataCallback(this), getString(R.string.clear_all_people_group_message), true);
                break;
            case R.id.stv_clear_image://清理图片
                // On confirmation, SettingClearCacheCallback is expected to come back through
                // runClearImageCache to start the background clear.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null,
                        new SettingClearCacheCallback(this), getString(R.string.clear_all_photo_cacle), true);
                break;
            case R.id.stv_history_dup:
                CommonUtils.showDeveloping();
                break;
            case R.id.stv_history_back:
                CommonUtils.showDeveloping();
                break;
            case R.id.stv_languages: //切换语言
                startActivity(new Intent(mActivity, LanguagesActivity.class));
                break;
            case R.id.stv_app_info://版本信息
                startActivity(new Intent(mActivity, VersionActivity.class));
                break;
            case R.id.sb_enter://退出登陆
                logoutWithToken();
                break;
            case R.id.stv_new_message_notification:
                startActivity(new Intent(mActivity, NewInfoActivity.class));
                break;
            case R.id.stv_safe:
                startActivity(new Intent(mActivity, SafeActivity.class));
                break;
            case R.id.fl_url:
                clickCount++;
                // The twelfth tap resets the counter to 0 and opens the pay dialog, so taps 24, 36
                // and so on open it again.
                if (clickCount == 12) {
                    clickCount = 0;
                    showPayDialog();
                }
                break;
            case R.id.tv_user_private:
                // Uses the configured site address when the website entity exists and its value is
                // non-empty; otherwise it falls back to a built-in privacy page address.
                String userKnowWebsite = CommonEntity.getInstance().getWebSiteEntity() != null && !StringUtils.isEmpty(CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite()) ?
                        CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite() : "http://appback.example/app/ios_privacy_clause.html";
                MyWebActivity.start(mActivity, userKnowWebsite);
                break;

        }
    }


    /**
     * Static bridges that let the callback classes reach the private clearImageCache, the
     * protected host activity and the pay fragment.
     */
    public static void runClearImageCache(SettingActivity activity) {
        activity.clearImageCache();
    }

    public static Activity getHostActivity(SettingActivity activity) {
        return activity.mActivity;
    }

    public static PayDialogFragment getPayFragment(SettingActivity activity) {
        return activity.payFragment;
    }

    private void clearDataAndLogout() {
        // doFinally runs after success, error or disposal, so the user is cleared and the login
        // screen is opened even if the status-clearing task fails.
        Single.fromCallable(new ClearUserStatusTask(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    CommonEntity.getInstance().setUser(null);
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    ActivityStack.getInstance().finishAllActivities();
                })
                .subscribe(new ClearDataObserver(this));
    }


    @SuppressLint("CheckResult")
    private void clearImageCache() {

        // The callable runs on the single shared background scheduler. Its result is delivered on
        // the main thread, where the consumer can safely update views.
        Observable.fromCallable(new SettingClearDataCallable(this))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingClearChatConsumer(this));
    }


    private void logoutWithToken() {
        Map baseParams = ApiClient.getInstance().createRequestMap();
        LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.startLoad();
        // Needs a logged-in user, because getUser() is dereferenced for the token. The loading
        // dialog is closed and the app returns to login in doFinally, so a failed request still
        // logs out locally.
        ApiClient.getInstance()
                .request(baseParams, "010006", CommonEntity.getInstance().getUser().getToken())
                .doFinally(() -> {
                    dialog.closeLoad();
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    ActivityStack.getInstance().finishAllActivities();
                })
                .subscribe(new SettingSuccessHandler(this).setContext(mActivity));
    }

    public void showPayDialog() {
        // Only the first call builds the fragment, with PayType set to false and the password
        // listener attached. Later calls just show the same instance again under the tag "Pay".
        if (payFragment == null) {
            payFragment = new PayDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("PayType", false);
            payFragment.setArguments(bundle);
            payFragment.setOnPayPasswordListener(new SettingPayPasswordListener(this));
        }
        payFragment.show(getSupportFragmentManager(), "Pay");
    }
}
