/*
 * Settings screen for new-message notifications. Four switch rows mirror four boolean flags on the
 * current User: a master switch plus detail, voice and vibration options that are hidden while the
 * master switch is off. initData first shows the locally stored flags, then requests the server's
 * values with "010304". applySettings copies any differing values into user, stores the user in
 * the Room database and redraws. A tap sends the inverted flag under its key with "010303". The
 * static methods let the handler classes reach the private methods and user.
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
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import app.dialog.LoadingDialog;
import com.nordelor.common.entity.CommonEntity;
import app.network.ApiClient;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.UserSetterEntity;
import com.solsanix.chat.mvp.ui.PushActivity;
import app.ui.callback.NewInfoNotifyHandler;
import app.ui.callback.NewInfoUserHandler;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * <pre>
 *     desc  : 新消息通知
 * </pre>
 */
public class NewInfoActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  public CustomToolBar mToolbar;
  @BindView(R.id.stv_message_info_able)
  public SuperTextView mStvMessageInfoAble;
  @BindView(R.id.stv_voice_able)
  public SuperTextView mStvVoiceAble;
  @BindView(R.id.stv_shake_able)
  public SuperTextView mStvShakeAble;
  @BindView(R.id.stv_new_message_notification)
  public SuperTextView mStvNewMessageNotification;

  /**
   * Set in initData from CommonEntity's current user; updateSwitchViews reads it and applySettings
   * writes into it, so it must be set before either runs.
   */
  public User user;

  // Accessors used by the request callbacks
  public static User getUser(NewInfoActivity activity) {
    return activity.user;
  }

  public static void refreshSwitchViews(NewInfoActivity activity) {
    activity.updateSwitchViews();
  }

  public static void saveUser(NewInfoActivity activity) {
    activity.saveUserToDatabase();
  }

  public static void onSettingsLoaded(NewInfoActivity activity, UserSetterEntity entity) {
    activity.applySettings(entity);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_new_message;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

    user = CommonEntity.getInstance().getUser();

    // The switch widgets themselves are not clickable, so a tap never flips them locally; their
    // state only comes from user through updateSwitchViews.
    mStvMessageInfoAble.setSwitchClickable(false);
    mStvVoiceAble.setSwitchClickable(false);
    mStvShakeAble.setSwitchClickable(false);
    mStvNewMessageNotification.setSwitchClickable(false);

    // The stored values are shown at once, before the server request returns.
    updateSwitchViews();

    loadSettings();
  }


  private void updateSwitchViews() {
    mStvMessageInfoAble.setSwitchIsChecked(user.isNewsNotifyDetail());
    mStvVoiceAble.setSwitchIsChecked(user.isNewsNotifyVoice());
    mStvShakeAble.setSwitchIsChecked(user.isNewsNotifyShock());
    mStvNewMessageNotification.setSwitchIsChecked(user.isNewsNotifySwitch());

    // When the master switch is off, the three sub-options are hidden; turning it on shows them
    // again.
    if (!mStvNewMessageNotification.getSwitchIsChecked()) {
      mStvMessageInfoAble.setVisibility(View.GONE);
      mStvVoiceAble.setVisibility(View.GONE);
      mStvShakeAble.setVisibility(View.GONE);
    } else {
      mStvMessageInfoAble.setVisibility(View.VISIBLE);
      mStvVoiceAble.setVisibility(View.VISIBLE);
      mStvShakeAble.setVisibility(View.VISIBLE);
    }
  }

  @SuppressLint("CheckResult")
  private void saveUserToDatabase() {
    // The insert runs on RxJava's single background thread; the subscription is not kept, so it is
    // not tied to the activity lifecycle.
    Observable.just(user)
            .subscribeOn(Schedulers.single())
            .subscribe(user -> {
              UserDatabase.getInstance().getMessageDao().insert(user);
            });
  }

  private void loadSettings() {    //010304 获取用户新信息通知设置
    Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
    ApiClient.getInstance().request(maps, "010304",
            CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
            .compose(bindToLifecycle())
            .subscribe(new NewInfoUserHandler(this).setClass(UserSetterEntity.class, false)
                    .setContext(mActivity));
  }


  @OnClick({R.id.stv_message_info_able, R.id.stv_voice_able, R.id.stv_shake_able, R.id.stv_new_message_notification, R.id.stv_push})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.stv_message_info_able:
        // Sends the opposite of what the switch shows now; the switch is not changed here, and
        // NewInfoNotifyHandler receives the same key and value.
        updateSetting("newsNotifyDetail", !mStvMessageInfoAble.getSwitchIsChecked());
        break;
      case R.id.stv_voice_able:
        updateSetting("newsNotifyVoice", !mStvVoiceAble.getSwitchIsChecked());
        break;
      case R.id.stv_shake_able :
        updateSetting("newsNotifyShock", !mStvShakeAble.getSwitchIsChecked());
        break;
      case R.id.stv_new_message_notification:
        updateSetting("newsNotifySwitch", !mStvNewMessageNotification.getSwitchIsChecked());
        break;
      case R.id.stv_push:
        // The push row only opens PushActivity and sends no request.
        startActivity(new Intent(this, PushActivity.class));
        break;
      default:
        break;
    }
  }

  private void updateSetting(String key, boolean on) {
    Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
    // key is one of the four setting names above and goes into the request map with its new
    // boolean value.
    maps.put(key, on);
    ApiClient.getInstance().request(maps, "010303",
            CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
            .compose(bindToLifecycle())
            .subscribe(new NewInfoNotifyHandler(this, key, on)
                    .setContext(mActivity));
  }


  private void applySettings(UserSetterEntity entity) {
    // Example: the server sends voice false while user has voice true, so valuesNewer becomes
    // true, user is updated, saved and redrawn; when all four match, nothing is written and the
    // views stay as they are.
    boolean valuesNewer = false;
    if (entity.isNewsNotifyDetail() != user.isNewsNotifyDetail()) {
      valuesNewer = true;
      user.setNewsNotifyDetail(entity.isNewsNotifyDetail());
    }
    if (entity.isNewsNotifyVoice() != user.isNewsNotifyVoice()) {
      valuesNewer = true;
      user.setNewsNotifyVoice(entity.isNewsNotifyVoice());
    }
    if (entity.isNewsNotifyShock() != user.isNewsNotifyShock()) {
      valuesNewer = true;
      user.setNewsNotifyShock(entity.isNewsNotifyShock());
    }
    if (entity.isNewsNotifySwitch() != user.isNewsNotifySwitch()) {
      valuesNewer = true;
      user.setNewsNotifySwitch(entity.isNewsNotifySwitch());
    }

    if (valuesNewer) {
      saveUserToDatabase();
      // 根据开关设置，显示或隐藏 子菜单
      updateSwitchViews();
    }
  }
}
