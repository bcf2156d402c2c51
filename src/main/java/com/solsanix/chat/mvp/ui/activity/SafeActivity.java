/*
 * Security settings screen: it shows two search-permission switches for the current user and links
 * to the password and blacklist screens. initData takes the user from CommonEntity and makes both
 * switches non-clickable, so the switch itself does not toggle on touch and its state is set only
 * through refreshSwitches. It then paints the switches from the cached user and loads the settings
 * from the server. A click on a switch row sends the opposite of its shown state. applySettings
 * copies changed flags into the user, saves it to the local database and repaints the switches.
 * The static helpers expose these steps and the user to outside classes.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UserSetterEntity;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.CommonUtils;
import app.ui.callback.SafeSettingSuccessHandler;
import app.ui.callback.SafeSearchSwitchSuccessHandler;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 安全
 */
public class SafeActivity extends BaseActivity {

    @BindView(R.id.stv_search_phone_able)
    public SuperTextView mStvSearchPhoneAble;
    @BindView(R.id.stv_search_msgTalk_able)
    public SuperTextView mStvSearchMsgTalkAble;
    @BindView(R.id.stv_login_pwd)
    public SuperTextView mStvLoginPwd;
    @BindView(R.id.stv_chat_pwd)
    public SuperTextView mStvChatPwd;
    @BindView(R.id.stv_black_list)
    public SuperTextView mStvBlackList;
    @BindView(R.id.stv_pay_pwd)
    public SuperTextView mStvPayPwd;
    /**
     * Set in initData from CommonEntity; applySettings edits it and saveUser writes it to the
     * database.
     */
    public User user;

    public static void callApplySettings(SafeActivity safeActivity, UserSetterEntity entity) {
        safeActivity.applySettings(entity);
    }

    public static void callSaveUser(SafeActivity safeActivity) {
        safeActivity.saveUser();
    }

    public static void callRefreshSwitches(SafeActivity safeActivity) {
        safeActivity.refreshSwitches();
    }

    public static User getUser(SafeActivity safeActivity) {
        return safeActivity.user;
    }

    @SuppressLint("CheckResult")
    private void saveUser() {
        // The insert runs on Schedulers.single, one shared background thread, so writes do not
        // block the UI thread and run one after another. The Disposable is not kept, hence the
        // CheckResult suppression.
        Observable.just(user).subscribeOn(Schedulers.single())
                .subscribe(user -> UserDatabase.getInstance().getMessageDao().insert(this.user));
    }

    /**
     * 更新开关
     */
    private void refreshSwitches() {
        //ID搜索是否可用
        mStvSearchMsgTalkAble.setSwitchIsChecked(user.isIdSearch());
        //手机搜索是否可用
        mStvSearchPhoneAble.setSwitchIsChecked(user.isPhoneSearch());
    }

    /**
     * Fetches the settings with an empty request map and the session token. The handler is told to
     * parse a UserSetterEntity.
     */
    private void loadSettings() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance().request(params, "010304", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(this.bindToLifecycle())
                .subscribe(new SafeSettingSuccessHandler(this).setClass(UserSetterEntity.class, false).setContext(mActivity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user = CommonEntity.getInstance().getUser();
        mStvSearchPhoneAble.setSwitchClickable(false);
        mStvSearchMsgTalkAble.setSwitchClickable(false);
        refreshSwitches();
        loadSettings();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_safe;
    }

    @OnClick({R.id.stv_search_phone_able, R.id.stv_search_msgTalk_able, R.id.stv_pay_pwd, R.id.stv_login_pwd, R.id.stv_chat_pwd, R.id.stv_black_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_search_phone_able://手机搜索
                // Sends the flipped value: a phone switch shown as on sends phoneSearch=false. The
                // switch is not changed here; the handler receives both key and value.
                updateSetting("phoneSearch", !mStvSearchPhoneAble.getSwitchIsChecked());
                break;
            case R.id.stv_search_msgTalk_able://id搜索
                updateSetting("idSearch", !mStvSearchMsgTalkAble.getSwitchIsChecked());
                break;
            case R.id.stv_pay_pwd://支付密码
                // The pay password and chat password rows only show the developing notice.
                CommonUtils.showDeveloping();
                break;
            case R.id.stv_login_pwd://登陆密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.stv_chat_pwd://聊天密码
                CommonUtils.showDeveloping();
                break;
            case R.id.stv_black_list://黑名单
                startActivity(new Intent(mActivity, BlackListActivity.class));
                break;
            default:
        }
    }

    /**
     * 更新设置
     *
     * @param key   关键
     * @param value 值
     */
    private void updateSetting(String key, Boolean value) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put(key, value);
        ApiClient.getInstance().request(params, "010303", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(this.bindToLifecycle())
                .subscribe(new SafeSearchSwitchSuccessHandler(this, key, value).setClass(UserSetterEntity.class, false).setIgnoreError(true).setContext(mActivity));
    }

    /**
     * 应用设置
     *
     * @param entity 设置实体
     */
    private void applySettings(UserSetterEntity entity) {
        boolean changed = false;
        // Each flag is compared on its own, so a response equal to the cache causes no database
        // write or repaint. For example, idSearch true from the server against a cached false sets
        // changed and copies true.
        if (entity.isIdSearch() != user.isIdSearch()) {
            changed = true;
            user.setIdSearch(entity.isIdSearch());
        }
        if (entity.isPhoneSearch() != user.isPhoneSearch()) {
            changed = true;
            user.setPhoneSearch(entity.isPhoneSearch());
        }
        if (changed) {//已更改
            saveUser();
            refreshSwitches();
        }
    }
}
