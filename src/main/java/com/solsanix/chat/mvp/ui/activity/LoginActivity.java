/*
 * Drives the login screen. On start it wipes the previous session: user status flags, the socket
 * connection, singletons, notifications and cached preferences. It then restores the last account,
 * styles the register and agreement labels, starts an IP lookup and creates the notification
 * channel. A login tap is allowed only while the agreement box is checked; it builds a request map
 * from device fields, location, phone and password, and hands the response to
 * LoginSuccessCallback. The callback classes reach back into the activity only through the static
 * accessors at the end, to store the uid and token, fetch base info or config, or open the main
 * screen. A QR scan result or onServerSelected can point the app at another server host.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.BaseUrlEnum;
import com.nordelor.common.http.RequestAPI;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.LoginEntity;
import com.solsanix.chat.entity.RegisterSuccessBusEntity;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.HtmlConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.network.RetrofitClient;
import app.util2.ToastUtils;
import app.util2.TripleDesUtils;
import app.util2.SpUtil;
import app.util2.StringUtils;
import app.util2.ScreenUtils;
import app.util2.CommonUtils;
import app.constants.AppConstants;
import app.ui.callback.LoginSuccessCallback;
import app.ui.callback.LoginUserInfoCallback;
import app.ui.callback.LoginConfigCallback;
import app.ui.callback.IpResponseConsumer;
import app.ui.callback.LoginKeyboardListener;
import app.ui.callback.LoginPasswordVerifier;
import app.chat.module.session.LogoutHelper;
import app.chat.sync.KeyboardUtil;
import app.chat.sync.ChatUtils;
import app.chat.sync.AppUtil;
import app.chat.lib.widget.dialog.PayDialogFragment;
import app.im.client.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements CustomAdapt {

    /**
     * Assigned by LoginActivity_ViewBinding from the activity layout and set back to null by its
     * unbind, so these views are usable only while that binding is live.
     */
    @BindView(R.id.iv_login_icon)
    public ImageView mIvLoginIcon;
    @BindView(R.id.et_phone)
    public EditText  mEtPhone;
    @BindView(R.id.et_pwd)
    public EditText                mEtPwd;
    @BindView(R.id.iv_pwd_hint)
    public ImageView               mIvPwdHint;
    @BindView(R.id.tv_forget_pwd)
    public TextView                mTvForgetPwd;
    @BindView(R.id.tv_enter)
    public TextView                mTvEnter;
    @BindView(R.id.tv_register)
    public TextView                mTvRegister;
    @BindView(R.id.cb_user_private_check)
    public AppCompatCheckBox       mCbUserPrivateCheck;
    @BindView(R.id.tv_user_private)
    public TextView                mTvUserPrivate;

    /**
     * Created lazily by showPayDialog and reused on every later show; the callbacks reach it
     * through getPayDialog.
     */
    public PayDialogFragment payDialog;
    /**
     * Counts taps on the login icon; reset to 0 on the twelfth tap, so each dialog needs twelve
     * fresh taps.
     */
    public int clickCount = 0;
    /**
     * Never read or written in this class; callbacks use it through getLoginType and setLoginType.
     */
    public int    loginType;
    public String ip      = null;
    /**
     * Only reached through getUserList and setUserList.
     */
    public List<String> dataList;
    /**
     * Only reached through getSessionHolder and setSessionHolder.
     */
    public androidx.appcompat.app.AlertDialog dialog;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * The event bus is registered first, so a RegisterSuccessBusEntity posted while this screen is
     * alive triggers an automatic login.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //注册订阅
        registerEventBus();

        /**
         * 从sp中获取上次输入的手机号
         */
        String account = SpUtil.getString(this, "sp_login", null);
        // The default of null means no account was saved yet, and the phone field stays empty.
        if (account != null) {
            mEtPhone.setText(account);
        }

        /**
         * 文字设置
         */
        String registerTxt = getString(R.string.new_user_register);
        SpannableString spannableString = new SpannableString(registerTxt);
        // Colours everything after the last '?': for "New user?Register" the last '?' is at 8, so
        // indices 9 to 17 are coloured. With no '?', lastIndexOf gives -1, the start becomes 0,
        // and the whole text is coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fccf3d")), registerTxt.lastIndexOf("?") + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvRegister.setText(spannableString);
        SpannableString spanTxt = new SpannableString(getString(R.string.wo_agree));//添加下划线
        // Underlines the six characters before the last one: for a 20-character string that is 13
        // to 19, and the final character stays plain. The string needs at least 7 characters, or
        // the start goes negative and setSpan throws.
        spanTxt.setSpan(new UnderlineSpan(), spanTxt.length() - 7, spanTxt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUserPrivate.setText(spanTxt);

        //清空用户数据
        clearLocalData();

        // Despite its name, this only registers a LoginKeyboardListener with KeyboardUtil; no
        // permission is requested here.
        requestPermissions();

        //获取ip地址
        fetchIp();

        //android 8.0通知适配
        createNotificationChannel();
    }

    /**
     * Request code 1 is the one openQrScan uses. A result_type of 1 carries the scanned text, 2
     * means decoding failed, and any other value is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String url = bundle.getString("result_string");
                if (StringUtils.isEmpty(url)) {
                    ToastUtils.show(getString(R.string.qrcode_is_empty));
                } else {
                    ToastUtils.show(url);
                    // The scanned text is used unchanged as the new host.
                    switchServer(url);
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.show(getString(R.string.decode_qrcode_failed));
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Delivered on the main thread. It reuses the login-tap path, so the agreement checkbox still
     * gates the login; if either the account or the password is empty, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterSuccess(RegisterSuccessBusEntity registerSuccessBusEntity) {
        if (StringUtils.isNotEmpty(registerSuccessBusEntity.getAccount()) && StringUtils.isNotEmpty(registerSuccessBusEntity.getPassword())) {
            mEtPhone.setText(registerSuccessBusEntity.getAccount());
            mEtPwd.setText(registerSuccessBusEntity.getPassword());
            onViewClicked(mTvEnter);
        }
    }

    /**
     * Single handler for all six clickable views, reached through the listeners
     * LoginActivity_ViewBinding attaches and also called directly by onEventRegisterSuccess.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.iv_login_icon, R.id.iv_pwd_hint, R.id.tv_forget_pwd, R.id.tv_enter, R.id.tv_register, R.id.tv_user_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_icon://点击12次图标，出现支付密码框
                clickCount++;
                if (clickCount == 12) {
                    clickCount = 0;
                    showPayDialog();
                }

                break;
            case R.id.iv_pwd_hint://密码可见性

                // Selected means the password is currently shown, so a tap on a selected icon
                // masks it again; the selected state is flipped after the mode changes.
                if (mIvPwdHint.isSelected()) {
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                mIvPwdHint.setSelected(!mIvPwdHint.isSelected());

                break;

            case R.id.tv_forget_pwd://忘记密码

                startActivity(new Intent(this, ForgetPwdActivity.class));


                break;
            case R.id.tv_enter://点击登录

                if (mCbUserPrivateCheck.isChecked()) {
                    doLogin();
                } else {
                    ToastUtils.show(R.string.please_sure);
                }

                break;
            case R.id.tv_register://注册

                startActivity(new Intent(this, RegisterActivity.class));


                break;
            case R.id.tv_user_private: //用户隐私

                //打开加载用户隐私网页
                MyWebActivity.start(mActivity, CommonEntity.getInstance().getWebSiteEntity() != null && !StringUtils.isEmpty(CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite()) ? CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite() :
                        "http://app.example/app/ios_privacy_clause.html");
                break;
            default:
                break;
        }
    }

    private void showMessage(String errorInfo) {
        ToastUtils.show(errorInfo);
    }

    /**
     * Runs asynchronously on the io scheduler. The code below it does not wait, so the connection,
     * singletons and preferences may be cleared before the database update finishes. Status 0 here
     * contrasts with the 1 that createUser assigns.
     */
    private void clearLocalData() {
        Observable.fromCallable(() -> {
            List<User> users = UserDatabase.getInstance()
                    .getMessageDao()
                    .getAll();
            for (User user : users) {
                user.setStatus(0);
            }
            UserDatabase.getInstance()
                    .getMessageDao()
                    .updateAll(users);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe();

        // The close-and-release pair runs only when a connection is reported open.
        if (ConnectionManager.getInstance()
                .isConnected()) {
            ConnectionManager.getInstance()
                    .getConnection()
                    .close();
            ConnectionManager.getInstance()
                    .release();
        }

        // 清空单例数据
        CommonEntity.getInstance()
                .clearData();
        LogoutHelper.clear();

        NotificationManager manager = (NotificationManager) mActivity.getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();
        // Resets the launcher badge to 0 together with cancelling every notification above.
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(mActivity, 0);

        // Drops cached filter and list state tied to the previous account.
        SpUtil.remove(mActivity, "sp_nearby_condition");
        SpUtil.remove(mActivity, "sp_my_condition");
        SpUtil.remove(mActivity, "sp_friend_condition");
        SpUtil.remove(mActivity, "sp_nearby_people");

        SpUtil.remove(mActivity, "sp_video_focus");
        SpUtil.remove(mActivity, "sp_video_recommend");
        SpUtil.remove(mActivity, "sp_video_nearby");

        AppConfig.getInstance()
                .clearLoginInfo();
    }


    /**
     * 8.0通知栏适配
     */
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel API only exists from Android 8.0, so on older releases nothing is created.
        // Android keeps a user's settings when an existing channel id is registered again, so
        // repeating this on every start only creates the channel once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("QuickChat123", "快聊123", NotificationManager.IMPORTANCE_DEFAULT);
            //是否开启指示灯
            notificationChannel.enableLights(true);
            //灯光颜色
            notificationChannel.setLightColor(Color.RED);
            //是否在久按桌面图标时显示此渠道的通知
            notificationChannel.setShowBadge(true);
            //设置显示模式
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //设置描述
            notificationChannel.setDescription("通知渠道描述");
            //设置震动
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 600});
            //设置可绕过 请勿打扰模式
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Each callback holds this activity and continues the login flow through the static accessors.
     */
    private void fetchBaseInfo() {
        HttpUtil.getBaseInfo(new LoginUserInfoCallback(this), mContext);
    }

    private void fetchConfig() {
        HttpUtil.getConfig(new LoginConfigCallback(this), mContext);
    }

    @SuppressLint("CheckResult")
    private void fetchIp() {
        // There is no observeOn, so IpResponseConsumer runs on an io thread; bindToLifecycle stops
        // delivery once the activity's lifecycle ends.
        RequestAPI api = RetrofitClient.getRetrofit()
                .create(RequestAPI.class);
        api.getIp("http://pv.sohu.com/cityjson?ie=utf-8")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new IpResponseConsumer(this));
    }


    private void doLogin() {
        Map<String, Object> p = ApiClient.getInstance()
                .createRequestMap();
        // initBaseParams fills in the device fields first; the login-specific fields follow.
        p = initBaseParams(p);
        p.put("ip", ip == null ? "127.0.0.1" : ip);
        p.put("manufacturer", android.os.Build.MANUFACTURER);
        p.put("phone", mEtPhone.getText()
                .toString());
        // The password field text goes through TripleDesUtils.decodeQuietly, and its result is
        // what is sent as loginPwd.
        String decrypt = TripleDesUtils.decodeQuietly(mEtPwd.getText()
                .toString());
        p.put("loginPwd", decrypt);

        CommonUtils.putLocationParams(p, false);

        // The two string arguments are passed through unchanged. LoginSuccessCallback is told to
        // read the response as a LoginEntity, and bindToLifecycle drops the result if the activity
        // ends first.
        ApiClient.getInstance()
                .request(p, "010001", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new LoginSuccessCallback(this)
                        .setContext(mActivity)
                        .setClass(LoginEntity.class, false));
    }

    /**
     * 获取基础设备号信息
     */
    private Map<String, Object> initBaseParams(Map<String, Object> p) {
        timber.log.Timber.d("initBaseBean: 开始");

        String deviceSn = SpUtil.getString(this, "sp_deviceSn", null);
        if (deviceSn == null) {
            deviceSn = ScreenUtils.getUniqueId(this);
        }


        PackageManager pm = getPackageManager();

        p.put("deviceType", "2");

        p.put("imei", deviceSn);

        p.put("imsi", deviceSn);

        p.put("deviceSn", deviceSn);

        CommonEntity.getInstance()
                .setDeviceSn(deviceSn);
        SpUtil.putString(mActivity, "sp_deviceSn", deviceSn);

        p.put("deviceName", "android");

        p.put("appOs", Build.VERSION.SDK_INT + "");
        // If the package lookup fails, appVersion and versionCode are left out of the map and the
        // login still proceeds.
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            p.put("appVersion", pi.versionName);

            p.put("versionCode", AppUtil.getVersionCode(this) + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return p;
    }

    /**
     * 保存登录信息，uid为空时直接进入主页
     */
    private void saveLoginInfo(String uid, String token) {
        if (StringUtils.isEmpty(uid)) {
            timber.log.Timber.e("uid未返回");
            goToMain();
        } else {
            AppConfig.getInstance().setLoginInfo(uid, token, true);
            fetchBaseInfo();
        }
    }

    private User createUser(LoginEntity entity) {
        User user = new User();
        user.setName(entity.getNickName());
        // The account comes from the phone field rather than the response, so it matches what the
        // user typed and what the preferences restore.
        user.setAccount(mEtPhone.getText().toString());
        user.setUserNo(entity.getUserNo());
        user.setChatId(entity.getChatId());
        user.setPhone(entity.getPhone());
        user.setToken(entity.getToken());
        // Status 1 marks this stored user as active, the opposite of the 0 that clearLocalData
        // writes to every user.
        user.setStatus(1);
        user.setSex(entity.getSex());
        user.setHeadpicImg(entity.getHeadpicImg());
        return user;
    }

    private void goToMain() {
        // Passes "LoginActivity" as the source tag, and finish removes this screen so back does
        // not return to it.
        MainActivity.start(mContext, LoginActivity.class.getSimpleName());
        finish();
    }

    public void requestPermissions() {
        KeyboardUtil.registerCallback(mActivity, new LoginKeyboardListener(this));
    }

    public void showPayDialog() {
        if (payDialog == null) {
            payDialog = new PayDialogFragment();
            Bundle bundle = new Bundle();
            // PayType false is placed in the fragment arguments, and LoginPasswordVerifier
            // receives the entered password.
            bundle.putBoolean("PayType", false);
            payDialog.setArguments(bundle);
            payDialog.setOnPayPasswordListener(new LoginPasswordVerifier(this));
        }
        payDialog.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Runs on the single scheduler, so successive switches execute one after another in call
     * order. The old HTTP client is cleared before a new one is initialised, and "spUrl" receives
     * whatever AppConstants.baseUrl holds after setBaseUrl has run.
     */
    private void switchServer(String url) {

        Single.fromCallable(() -> {

            CommonUtils.setBaseUrl(url);

            AppConfig.HOST = url;

            HttpClient.getInstance()
                    .clearHttpClient();
            HttpClient.getInstance()
                    .init();

            // 重新初始化网页全局信息
            HtmlConfig.reset();
            // 清空用户信息
            ChatUtils.clearUserData();

            SpUtil.remove(mActivity, "sp_service_current");

            SpUtil.putString(mActivity, "spUrl", AppConstants.baseUrl);

            return true;

        })
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * The PATH_OTHER title opens the QR scanner. Any other text is matched against the enum titles
     * by endsWith, and every matching entry queues a switch, so with several matches the last one
     * in enum order wins.
     */
    public void onServerSelected(CharSequence method) {
        if (BaseUrlEnum.PATH_OTHER.getTitle()
                .equals(method.toString())) {
            openQrScan();
        } else {
            if (AppConstants.baseUrl.equals(method)) {
                return;
            }

            for (BaseUrlEnum data : BaseUrlEnum.values()) {

                if (data.getTitle()
                        .endsWith(method.toString())) {

                    switchServer(data.getNetHost());
                }
            }
        }
    }

    /**
     * Request code 1 ties this scan to the branch in onActivityResult.
     */
    private void openQrScan() {
        Intent intent = new Intent(mActivity, QrScanActivity.class);
        startActivityForResult(intent, 1);
    }

    // Static accessors for the callback classes in app.ui.callback.
    public static Activity getActivity(LoginActivity activity) {
        return activity.mActivity;
    }

    public static int getLoginType(LoginActivity activity) {
        return activity.loginType;
    }

    public static void setLoginType(LoginActivity activity, int loginType) {
        activity.loginType = loginType;
    }

    public static List<String> getUserList(LoginActivity activity) {
        return activity.dataList;
    }

    public static void setUserList(LoginActivity activity, List<String> list) {
        activity.dataList = list;
    }

    public static PayDialogFragment getPayDialog(LoginActivity activity) {
        return activity.payDialog;
    }

    public static androidx.appcompat.app.AlertDialog getSessionHolder(LoginActivity activity) {
        return activity.dialog;
    }

    public static void setSessionHolder(LoginActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        activity.dialog = dialog;
    }

    /**
     * Exposes the private createUser so a callback can build the User from the login response.
     */
    public static User buildUser(LoginActivity activity, LoginEntity entity) {
        return activity.createUser(entity);
    }

    /**
     * Lets callbacks run saveLoginInfo, including its early jump to the main screen on an empty
     * uid.
     */
    public static void saveLogin(LoginActivity activity, String uid, String token) {
        activity.saveLoginInfo(uid, token);
    }

    public static void loadConfig(LoginActivity activity) {
        activity.fetchConfig();
    }

    public static void openMain(LoginActivity activity) {
        activity.goToMain();
    }
}
