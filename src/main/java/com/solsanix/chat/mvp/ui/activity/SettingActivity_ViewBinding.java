/*
 * Connects SettingActivity's layout to the activity: it looks up each required view by id, stores
 * the typed result in the activity's field and attaches a dedicated listener class, and every
 * listener hands its click to onViewClicked. The constructor must run before the activity's fields
 * are used, and unbind reverses it, so it may be called only once. Clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners without going through the
 * activity.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;

import app.chat.lib.ui.activity.callback.SettingAppInfoClickListener;
import app.chat.lib.ui.activity.callback.SettingClearDataClickListener;
import app.chat.lib.ui.activity.callback.SettingClearImageClickListener;
import app.chat.lib.ui.activity.callback.SettingHistoryBackClickListener;
import app.chat.lib.ui.activity.callback.SettingHistoryDupClickListener;
import app.chat.lib.ui.activity.callback.SettingLanguagesClickListener;
import app.chat.lib.ui.activity.callback.SettingLogoutClickListener;
import app.chat.lib.ui.activity.callback.SettingNewMessageNotificationClickListener;
import app.chat.lib.ui.activity.callback.SettingSafeClickListener;
import app.chat.lib.ui.activity.callback.SettingUrlClickListener;
import app.chat.lib.ui.activity.callback.SettingUserPrivateClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that.
   */
  public SettingActivity target;

  /**
   * Each field below holds a clickable view so unbind can remove its listener later. The toolbar
   * and URL label get no listener and are not stored here.
   */
  public View clearDataView;

  public View clearImageView;

  public View historyDupView;

  public View historyBackView;

  public View languagesView;

  public View appInfoView;

  public View enterView;

  public View newMessageNotificationView;

  public View safeView;

  public View flUrlView;

  public View userPrivateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's whole view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout, and the quoted description
    // names the field or method in that error. The cast also fails if the view has a different
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    View view;
    // Each clickable view is looked up once, then cast into the activity field, kept for unbind
    // and given a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.stv_clear_data, "field 'mStvClearData' and method 'onViewClicked'");
    target.mStvClearData = Utils.castView(view, R.id.stv_clear_data, "field 'mStvClearData'", SuperTextView.class);
    clearDataView = view;
    // Each listener gets both this binding and the target, so it can forward the click to
    // target.onViewClicked.
    view.setOnClickListener(new SettingClearDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_clear_image, "field 'mStvClearImage' and method 'onViewClicked'");
    target.mStvClearImage = Utils.castView(view, R.id.stv_clear_image, "field 'mStvClearImage'", SuperTextView.class);
    clearImageView = view;
    view.setOnClickListener(new SettingClearImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_history_dup, "field 'mStvHistoryDup' and method 'onViewClicked'");
    target.mStvHistoryDup = Utils.castView(view, R.id.stv_history_dup, "field 'mStvHistoryDup'", SuperTextView.class);
    historyDupView = view;
    view.setOnClickListener(new SettingHistoryDupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_history_back, "field 'mStvHistoryBack' and method 'onViewClicked'");
    target.mStvHistoryBack = Utils.castView(view, R.id.stv_history_back, "field 'mStvHistoryBack'", SuperTextView.class);
    historyBackView = view;
    view.setOnClickListener(new SettingHistoryBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_languages, "field 'mStvLanguages' and method 'onViewClicked'");
    target.mStvLanguages = Utils.castView(view, R.id.stv_languages, "field 'mStvLanguages'", SuperTextView.class);
    languagesView = view;
    view.setOnClickListener(new SettingLanguagesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_app_info, "field 'mStvAppInfo' and method 'onViewClicked'");
    target.mStvAppInfo = Utils.castView(view, R.id.stv_app_info, "field 'mStvAppInfo'", SuperTextView.class);
    appInfoView = view;
    view.setOnClickListener(new SettingAppInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sb_enter, "field 'mSbEnter' and method 'onViewClicked'");
    target.mSbEnter = Utils.castView(view, R.id.sb_enter, "field 'mSbEnter'", SuperButton.class);
    enterView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
    // The URL label is bound only as a field. Its clicks are handled by the fl_url view bound
    // below.
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_private, "field 'mTvUserPrivate' and method 'onViewClicked'");
    target.mTvUserPrivate = Utils.castView(view, R.id.tv_user_private, "field 'mTvUserPrivate'", TextView.class);
    userPrivateView = view;
    view.setOnClickListener(new SettingUserPrivateClickListener(this, target));
    // These three views exist only for click handling: the activity has no field for them, so only
    // the listener and the local reference are set.
    view = Utils.findRequiredView(source, R.id.stv_new_message_notification, "method 'onViewClicked'");
    newMessageNotificationView = view;
    view.setOnClickListener(new SettingNewMessageNotificationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stv_safe, "method 'onViewClicked'");
    safeView = view;
    view.setOnClickListener(new SettingSafeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_url, "method 'onViewClicked'");
    flUrlView = view;
    view.setOnClickListener(new SettingUrlClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind. The first call sets target to null before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so code that runs after unbind sees null rather
    // than stale views.
    target.mToolbar = null;
    target.mStvClearData = null;
    target.mStvClearImage = null;
    target.mStvHistoryDup = null;
    target.mStvHistoryBack = null;
    target.mStvLanguages = null;
    target.mStvAppInfo = null;
    target.mSbEnter = null;
    target.mTvUrl = null;
    target.mTvUserPrivate = null;

    // Detaching each listener breaks the link from the view back to this binding and the activity.
    // The views themselves are then released too.
    clearDataView.setOnClickListener(null);
    clearDataView = null;
    clearImageView.setOnClickListener(null);
    clearImageView = null;
    historyDupView.setOnClickListener(null);
    historyDupView = null;
    historyBackView.setOnClickListener(null);
    historyBackView = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    appInfoView.setOnClickListener(null);
    appInfoView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    newMessageNotificationView.setOnClickListener(null);
    newMessageNotificationView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    flUrlView.setOnClickListener(null);
    flUrlView = null;
    userPrivateView.setOnClickListener(null);
    userPrivateView = null;
  }
}
