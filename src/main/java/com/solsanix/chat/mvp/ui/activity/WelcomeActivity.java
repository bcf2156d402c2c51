/*
 * Runs the launch screen. On creation it records a launch state and styles the status bar over the
 * toolbar. It then either shows a privacy-consent dialog or starts deferred app initialization,
 * depending on a stored flag. Deferred initialization runs the androidx startup component and, one
 * second later, hands control to a startup consumer that holds this activity. Navigating to login
 * or main starts the next activity and then queues skipRunnable on TaskExecutor, while callback
 * classes built with this activity reach its private steps through the static accessors at the
 * bottom.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.AppInitializer;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.gyf.immersionbar.ImmersionBar;

import app.ui.callback.WelcomeDialogCancelCallback;
import app.ui.callback.WelcomeExitCallback;
import app.ui.callback.WelcomeFinishRunnable;
import app.ui.callback.WelcomePrivacyConfirmCallback;
import app.ui.callback.WelcomePrivacySpan;
import app.ui.callback.WelcomeRetryCallback;
import app.ui.callback.WelcomeStartupConsumer;
import app.dialog.SmsCodeDialog;
import app.util2.LaunchStateHolder;
import app.util2.SpUtil;
import app.util2.TaskExecutor;
import lib.sdk.core.PackageChecker;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 启动界面
 */
@Route(path = "/login/welcomeActivity")
public class WelcomeActivity extends BaseActivity {
	@BindView(R.id.iv)
	public ImageView mIv;
	@BindView(R.id.t_toolbar)
	public Toolbar mTToolbar;
	/**
	 * Built once per activity and shared by both navigation paths; it holds a reference to this
	 * activity.
	 */
	public Runnable skipRunnable = new WelcomeFinishRunnable(this);
	/**
	 * Built lazily on the first dialog and cached, so reopening the dialog reuses the same text
	 * and spans.
	 */
	public SpannableString privacySpan = null;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_welcome;
	}

	@Override
	public void checkConnectTime() {
	}

	@Override
	public void initStatusBarUtil() {
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Timber.d("welcome初始化");
		ImmersionBar.with(this)
				.titleBar(mTToolbar, false)
				.statusBarDarkFont(true)
				.transparentBar()
				.init();
		// The flag defaults to true when it was never stored, so a first launch shows the dialog;
		// only a stored false goes straight to deferred initialization.
		boolean privateAgree = SpUtil.getBoolean(mContext, "sp_private", true);
		if (privateAgree) {
			showPrivacyDialog();
		} else {
			startDelayedInit();
		}

		// Runs in both branches, right after the dialog is shown or the delayed init is scheduled,
		// without waiting for either.
		PackageChecker.check(this, getPackageName());

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate so the state is already in place when the base class begins
		// its own setup.
		LaunchStateHolder.getInstance().setState(2);
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("CheckResult")
	private void startDelayedInit() {
		androidx.startup.AppInitializer.getInstance(MyApplication.getInstance()
				.getApplicationContext()).initializeComponent(AppInitializer.class);
		// delay emits on RxJava's computation scheduler by default, so the consumer is called off
		// the UI thread; subscribeOn only moves the subscription itself.
		Observable.just(0).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.single())
				.subscribe(new WelcomeStartupConsumer(this));
	}

	private void navigateToLogin() {
		Timber.d("跳转登录界面");
		Intent intent = new Intent(mActivity, LoginActivity.class);
		startActivity(intent);
		TaskExecutor.execute(skipRunnable);
	}

	private void goToMain() {
		MainActivity.start(mContext, WelcomeActivity.class.getSimpleName());

		TaskExecutor.execute(skipRunnable);
	}

	public void showExitDialog() {
		SmsCodeDialog.showExitDialog(mContext, new WelcomeExitCallback(this), getString(R.string.no_need), new WelcomeRetryCallback(this), getString(R.string.confirm_back), getString(R.string.again_sure), getString(R.string.please_think_again_back_to_watch), true);
	}

	public void showPrivacyDialog() {
		if (privacySpan == null) {
			String privateLink = getString(R.string.private_auth_link);
			privacySpan = new SpannableString(String.format(getString(R.string.private_auth_content), privateLink));
			String spanString = privacySpan.toString();
			// Uses the last occurrence of the link in the formatted text. For content "Read %s
			// now" and link "Policy", the text is "Read Policy now", start is 5 and end is 11, and
			// both the click span and the color span cover that range.
			int startIndex = spanString.lastIndexOf(privateLink);
			int endIndex = startIndex + privateLink.length();
			privacySpan.setSpan(new WelcomePrivacySpan(this), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#deb51f"));
			privacySpan.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		SmsCodeDialog.showPrivateAuthDialog(mContext, new WelcomeDialogCancelCallback(this), new WelcomePrivacyConfirmCallback(this), getString(R.string.smile_tip), privacySpan, true);
	}

	// Static accessors for the callback classes in app.ui.callback.

	public static Context getContextCopy(WelcomeActivity activity) {
		return activity.mContext;
	}

	public static Activity getActivityCopy(WelcomeActivity activity) {
		return activity.mActivity;
	}

	public static void startLogin(WelcomeActivity activity) {
		activity.navigateToLogin();
	}

	public static void startMain(WelcomeActivity activity) {
		activity.goToMain();
	}

	public static void runStartLoad(WelcomeActivity activity) {
		activity.startDelayedInit();
	}

}
