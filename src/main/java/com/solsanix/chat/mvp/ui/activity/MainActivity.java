/*
 * Runs the app's main tabbed screen: five fragments in a ViewPager that a bottom navigation bar
 * drives, with a full-screen image watcher laid over them. initData builds the tabs, sets audio,
 * starts the app status check, runs the startup helpers, reuses or refreshes the cached video sign
 * and applies the cached live licence. EventBus subscribers handle call invitations, tab badge
 * changes, logout, login failure and user data clearing, and every badge change is summed into the
 * launcher icon count. The shared loggingOut flag lets only the first logout or login failure
 * event open a dialog. The update dialogs, APK download and in-app update snackbar are reached
 * through the static accessors at the end.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.im.client.MessageDispatcher;
import app.im.message.OtherDeviceLoginEvent;
import app.im.message.AppMessageWrapper;
import app.ui.callback.MainPermissionResultCallback;
import app.util2.PermissionHelper;
import app.trtc.listeners.config.SessionConfig;
import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.chat.listener2.FriendBookFragment;
import app.chat.main.startup.StartupHelper;
import app.chat.sync.AppUtil;
import app.image.ImageLoader;
import app.base.BaseFragment;
import app.dialog.SmsCodeDialog;
import app.ui.callback.LogoutCallback;
import app.ui.callback.ApkDownloadConsumer;
import app.ui.callback.UpdateFailedRunnable;
import app.util2.TaskExecutor;
import app.ui.callback.MainAppStatusHandler;
import app.ui.callback.MainUpdateDialogCallback;
import app.ui.callback.StoragePermissionRequester;
import app.ui.callback.MainLoginRedirectCallback;
import app.dialog.FragmentTabAdapter;
import app.network.ApiClient;
import app.network.RetrofitClient;
import app.util2.ActivityStack;
import app.util2.ImageLoadTarget;
import app.util2.LocationHelper;
import app.util2.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.socket.client.core.message.listener.ImMessageListener;

import q.rorbin.badgeview.Badge;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.LoginFailedMessage;
import com.nordelor.common.entity.TCSignEntity;
import com.nordelor.common.entity.TRTCEntity;
import com.nordelor.common.entity.TcVideoConfigEntity;
import com.nordelor.common.http.RequestAPI;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ClearUserDataMessage;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.entity.CheckAppStatus;
import com.solsanix.chat.entity.NoticationMessagea;
import com.solsanix.chat.mvp.ui.fragment.HomeFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.fragment.VideoFragment;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;
import com.solsanix.chat.mvp.ui.live.utils.LiveStorge;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tencent.rtmp.TXLiveBase;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;
import app.util2.ScreenUtils;
import app.util2.CommonUtils;
import app.util2.StringUtils;

public class MainActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    /**
     * 保存消息从通知栏进来
     */
    public static HashMap<String, NoticationMessagea> notificationMessages = new HashMap<>();

    public static final String[] MESSAGE_CHANNELS = {"chat_single_message", "chat_group_message"};

    /**
     * Butter Knife fills these three fields in MainActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.bnve)
    BottomNavigationViewEx mBnve;
    @BindView(R.id.iw_image_watcher)
    ImageWatcher mIwImageWatcher;

    /**
     * The order of this list sets the tab positions: 0 home, 1 video, 2 conversation, 3 friend
     * book, 4 my. Badge positions use the same indexes.
     */
    private List<BaseFragment> fragments;
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    /**
     * Keyed by tab position; a badge is created the first time a badge message arrives for that
     * position.
     */
    private SparseArray<Badge> badgeViews;
    private ConversationFragment conversationFragment;
    private FragmentTabAdapter pagerAdapter;
    private TextView progressText;
    private String encodedData = "kzLSF+dDTZ0zwTVKZ5TPBp1bdHz7MApp0iRgobhrGsptJ7XvPMh03EOdo1A3 aFXXKThXouPmeY2FmxbStJnrAzzEGiXGaOrwGbfuHIi0SdZ6Bjf7+YMWOmPC lSbkuNBFMnPFLbmgW+/maAFSfGD1h6cJzn52L0rrH1CF0FcesjJ45EMPPwEX wQCbbRQmy4g3tBStjvzqDFVTMN4sAof9ktvwaiqve7X1u+iRZTI/i6p5c7zV su3eZb9IdNTg732YlUafL67IpfmWK6jMHADZgZ0G/qTFG5Pf7cZTDjNMyDAQ 3CV6aTRi/yk7fyVrxPZX9zPnzdzC4CdOU+Kzo/8tME9VheUYJ2mPaAKWGQ0c FG4yfb+zXSCsC4oNx4LcOnk4q3ie1eWpPWNqua1Tg8vkgIkWu5KOHrS3gRuT XGK9ddNK4dZz5BivO8z/k6rv/zILQM7EPvRl6Ur8iYUMQP8461pxRQ3nblhf A1slODeATM9lu4LrRn/l67d2RvU4GFsubZmx0PYxLjnytbxXieOK33Lp6UyB P6XJ7bdjG+px7lt4szTyatrFRBsGqTPE3WRWpqpWjriQd/UmJ5xJpPj5D7HW HLvgHIfwx/EZE4M8py1krfDhVAicSE+CbgENlt2VMRFg2zpJzMIPol54s/TC 7QnrRHoZZYktpSIBOt7P+lT95dCLOPoDng3njrAcGH4Uhm/yfOE6fA1yNIhd lWa6smfY6Swr9s5Snh/xAQYg7XE7WMGvp5460qBTm61OhTu2RCE4QB9ARjmd VvLObbrJb4oo46SlyN0IcuxblB4GuJtIasq4C56KvdiRFfADKFo67iigVYkc aTJQ5O4BIfmeNOBMDH7tJnfMdwM1PdQ8h62VYuYlyhYDV8lfESJ5j09HMug1 ecoQJ+K7aI/byx3FGY4rBfXBIcv1lFrI0/6pUZB/GBTO9+QjKo5m8FXjJxpK 6hI9BSDcj23e9ga0l3Sk4thlesoVxb7jGO35qurEVdgfPMNxzuNALMytXQjn JWKvdI2GygggUC0Bf0af5UYinamxAJKVrjzw/HhxRJXqvdKkkEt/0CNPy7VU jwjFbggv6fn5t6tT4DDJmDpJnDCURN3Rw2YNsxAGL0Y8q/iN0RLTAOJ+h8eC iw==";

    private Badge badge;
    private AudioManager audioManager;
    private ViewPager.OnPageChangeListener pageChangeListener = new ZViewPagerOnPageListener();

    /**
     * Once set true, later logout and login failure events are ignored; nothing in this class sets
     * it back to false.
     */
    public boolean loggingOut = false;
    private Dialog progressDialog;

    /**
     * Set only through setAppUpdateManager, so it stays null until that is called, which is why
     * onDestroy checks for null.
     */
    private AppUpdateManager appUpdateManager;

    // 安装状态: 2 下载中, 11 下载完成
    public InstallStateUpdatedListener downloadListener = state -> {
        int status = state.installStatus();
        // Any status other than downloading or downloaded is ignored.
        if (status != 2) {
            if (status == 11) {
                showUpdateSnackbar();
            }
        } else {
            // Multiplying by 100L first keeps the math in long and keeps precision before the
            // integer division: 50 of 200 logs 25. A size not known yet (0) counts as 1.
            Timber.d("谷歌下载中" + state.bytesDownloaded() * 100L / Math.max(1L, state.totalBytesToDownload()));
        }
    };
    private ImMessageListener messageListener = message -> {
        // Only logs the sequence id of single call invitations (command 107); every other command
        // has no effect here.
        if (message.getCmd().equals(MessageType.CMD_SINGLE_RVC_MESSAGE_107.getType())) {
            Timber.d("收到邀请消息,当前消息id=" + message.getSeq());
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        Timber.d("mainActivity初始化");
        // Registering comes first so the @Subscribe handlers below can receive events once setup
        // continues.
        registerEventBus();
        mVpContent.addOnPageChangeListener(pageChangeListener);
        //主页
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        fragments.add(homeFragment);
        videoFragment = VideoFragment.newInstance();
        fragments.add(videoFragment);
        conversationFragment = ConversationFragment.newInstance(0);
        // 消息首页
        fragments.add(conversationFragment);
        fragments.add(FriendBookFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mVpContent.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so every tab's fragment is kept alive instead of
        // being rebuilt when the user swipes away.
        mVpContent.setOffscreenPageLimit(fragments.size());

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The audio mode (normal, out of call) and speakerphone are set once at startup, not per call.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);

        // With animation and both shifting modes off, all five items keep a fixed layout, so the
        // badges bound to them in createBadge stay in place.
        mBnve.enableAnimation(false);
        mBnve.enableShiftingMode(false);
        mBnve.enableItemShiftingMode(false);
        // Ties taps and swipes together, so a bottom bar item index and a page index are the same
        // number.
        mBnve.setupWithViewPager(mVpContent);

        badgeViews = new SparseArray<>();

        // ImageWatcher 设置
        mIwImageWatcher.setTranslucentStatus(ScreenUtils.getStatusBarHeight(this));
        mIwImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mIwImageWatcher.setOnPictureLongPressListener(this);
        mIwImageWatcher.setLoader(this);

        // 根据检查状态判断
        fetchCheckStatus();


        // Loaded from preferences with defaults 0 and an empty string; startCallActivity copies
        // both values into every incoming call's entity.
        SessionConfig.sdkAppId = SpUtil.get(mActivity, "appID", 0);
        SessionConfig.userSig = SpUtil.get(mActivity, "userSig", "");

        StartupHelper.prepare(this);
        Timber.d("机型 " + Build.MANUFACTURER);
        new RxPermissions(this);

        CommonEntity.getInstance().getKeyBoardHeight();

        StartupHelper.setup(this);
        StartupHelper.register(this);
        String msg = getIntent().getStringExtra("constant_key_data");
        // The socket connect is skipped only when the intent extra equals LoginActivity's simple
        // name, as passed through start(context, data); no extra at all still connects.
        if (msg == null || !StringUtils.isEqual(LoginActivity.class.getSimpleName(), msg)) {
            StartupHelper.connect(this);
        }

        StartupHelper.loadData(this, null);

        String data = SpUtil.get(mActivity, "sp_video_Sign", null);
        if (data != null) {
            TCSignEntity tcSignEntity = new Gson().fromJson(data, TCSignEntity.class);
            // The cached sign is reused only if elapsed time plus five minutes still fits in
            // expireTime. Example: expireTime 3,600,000 with 3,400,000 ms elapsed gives 3,700,000,
            // which is over the limit, so a refresh is requested. With no cached string at all,
            // neither branch runs.
            if (tcSignEntity != null && System.currentTimeMillis() - tcSignEntity.getStartTime() + 300000L <= tcSignEntity.getExpireTime()) {
                CommonEntity.getInstance().setTCSignEntity(tcSignEntity);
            } else {
                StartupHelper.refreshVideoSign(this);
            }
        }


        loadLiveConfig();
        Timber.d("mainActivity初始化完成");
    }

    @Override
    public void onBackPressed() {
        // Any exception during back handling is only printed, so pressing back can never crash the
        // screen.
        try {
            // If the inherited dispatcher's check returns true, back is treated as handled and
            // nothing else runs.
            if (mAMBackPressedDispatcher.d()) {
                return;
            }
            // An open image is closed first. Otherwise the Home intent sends the user to the
            // launcher, and this code does not finish the activity.
            if (!mIwImageWatcher.handleBackPressed()) {
                //返回到桌面
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到音视频通话邀请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRVCIntiveMessage(AppMessageWrapper message) {

        // If a call screen is already on the activity stack, the inviter gets a busy reply and no
        // permission request or second call screen follows.
        for (Activity activity : ActivityStack.getInstance().getActivityList()) {
            if (activity instanceof TRTCMainActivity) {
                Timber.d("收到邀请,但正在通话中,告知对方忙碌中");
                sendBusyReply(message.getMessage());
                return;
            }
        }

        // Camera and microphone are requested together; the wrapped invitation goes to
        // MainPermissionResultCallback to act on the result.
        PermissionHelper.requestPermissions(new RxPermissions(this), getString(R.string.please_open_carema_read_write_record_auth), true,
                new MainPermissionResultCallback(this, message), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowBadeIndex(LanuchBadgeMessage message) {
        Timber.d("角标%s", message);

        Badge view = badgeViews.get(message.getPosition());
        if (view == null) {
            // The first message for a position uses its count as the starting number without
            // clamping, while later messages are added as deltas.
            badgeViews.append(message.getPosition(), createBadge(message.getPosition(), message.getBadge()));
            updateBadgeCount();
        } else {
            // A delta that would go below zero is clamped. Example: 3 shown plus -5 gives -2, so 0
            // is shown.
            view.setBadgeNumber(Math.max(view.getBadgeNumber() + message.getBadge(), 0));
            updateBadgeCount();
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutMessage(OtherDeviceLoginEvent message) {
        if (loggingOut) {
            return;
        }
        loggingOut = true;
        // The dialog is attached to whatever activity is on top, since the main screen may not be
        // in front.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        SmsCodeDialog.showConfirmDialog(activity, new LogoutCallback(this), message.getMessage().getContent(), false);
    }

    /**
     * 登录失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutMessage(LoginFailedMessage message) {
        if (loggingOut) {
            return;
        }
        loggingOut = true;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Even when no dialog is shown on the login screen, loggingOut has already been set, so
        // later failures are ignored too.
        if (activity instanceof LoginActivity) {
            Timber.d("登录界面不需要再弹连接失败dialog");
        } else {
            // Falls back to the generic socket connection failure text when the event carries no
            // error message.
            SmsCodeDialog.showConfirmDialog(activity, new MainLoginRedirectCallback(this, activity), StringUtils.isEmpty((Object) message.getErrorMessage()) ? getString(R.string.socket_connect_failed) : message.getErrorMessage(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearUserData(ClearUserDataMessage message) {
        // Badges are zeroed but kept in the array, so later badge messages take the delta path
        // from 0.
        for (int i = 0; i < badgeViews.size(); i++) {
            Badge view = badgeViews.get(badgeViews.keyAt(i));
            if (view != null) {
                view.setBadgeNumber(0);
            }
        }
        ShortcutBadger.applyCount(mActivity, 0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int requestCode = intent.getIntExtra("requestCode", 0);
        // A requestCode of 0 means the intent did not come from a notification.
        if (requestCode == 0) {
            return;
        }
        // 通知栏进行其他界面跳转
        if (notificationMessages == null) {
            return;
        }
        Timber.d("通知栏跳转界面");
        Set<String> sets = notificationMessages.keySet();
        String finalKey = null;
        for (String key : sets) {
            // Matching is by hash, so if two keys share a hash, whichever the HashMap iterates
            // first is removed. The only effect here is removing that entry.
            if (key.hashCode() == requestCode) {
                finalKey = key;
                break;
            }
        }
        if (finalKey != null) {
            notificationMessages.remove(finalKey);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered only if an update manager was ever set.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(downloadListener);
        }
        // Cancels pending live HTTP requests by tag and resets the live singletons, so a later
        // launch starts from empty live state.
        HttpUtil.cancel("getConfig");
        HttpUtil.cancel("requestBonus");
        HttpUtil.cancel("getBonus");
        HttpUtil.cancel("setDistribut");
        LocationHelper.getInstance().release();
        AppConfig.getInstance().setGiftList(null);
        AppConfig.getInstance().setLaunched(false);
        LiveStorge.getInstance().clear();
    }

    private void requestStoragePermission() {
        PermissionHelper.requestStoragePermissions(new RxPermissions(this), true, result -> {
        });

    }

    private void updateBadgeCount() {
        int count = 0;
        // Null until initData runs; in that case the launcher badge is set to 0.
        if (badgeViews != null) {
            for (int i = 0; i < badgeViews.size(); i++) {
                Badge view = badgeViews.valueAt(i);
                if (view != null) {
                    count += view.getBadgeNumber();
                }
            }
        }
        // Clamping protects against a total below zero, which createBadge can cause by accepting a
        // negative starting count.
        ShortcutBadger.applyCount(mActivity, Math.max(count, 0));
    }

    private void handleDownloadStatus(AppUpdateInfo info) {
        // 11: 下载完成
        if (info.installStatus() == 11) {
            showUpdateSnackbar();
        }

    }

    private Badge createBadge(int index, int num) {
        // Binds to the bottom bar item at index, so index must be a valid tab position (0 to 4).
        // The text size is in sp and the offsets are in dp, as the true flags select.
        return new QBadgeView(this).setBadgeNumber(num).setShowShadow(false).setBadgeTextSize(8.0F, true).setGravityOffset(9.0F, 3.0F, true).bindTarget(mBnve.getBottomNavigationItemView(index));
    }

    /**
     * 展示更新snackbar
     */
    private void showUpdateSnackbar() {
        // Indefinite length keeps the prompt up until the user taps it; the action asks the update
        // manager to finish installing.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.vp_content), R.string.update_please_enter, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.enter), s -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.gray_FCCF3B));
        snackbar.show();
    }

    private void fetchCheckStatus() {
        Map<String, String> params = ApiClient.getInstance().createRequestMap();
        // The request sends the current version code and platform. MainAppStatusHandler parses the
        // reply into CheckAppStatus, and bindToLifecycle stops delivery once the activity is
        // destroyed.
        params.put("versionCode", "" + AppUtil.getVersionCode(this));
        params.put("appType", "android");
        ApiClient.getInstance().request(params, "010008", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", null)
                .compose(bindToLifecycle())
                .subscribe(new MainAppStatusHandler(this).setContext(mActivity).setClass(CheckAppStatus.class, false));
    }

    /**
     * 非强制更新
     */
    private void showUpdateDialog(CheckAppStatus model) {
        // Both confirm buttons ask for storage permission and then download the file.
        SmsCodeDialog.showThreeButtonDialog(mActivity, () -> {
        }, new MainUpdateDialogCallback(this, model), new StoragePermissionRequester(this, model), getString(R.string.new_version_update), true);
    }

    /**
     * 强制更新
     */
    private void showForceUpdateDialog(CheckAppStatus model) {
        // The only action asks for storage permission and then downloads the file.
        SmsCodeDialog.showConfirmDialog(mActivity, new StoragePermissionRequester(this, model), getString(R.string.new_version_update), false);
    }

    public ImageWatcher getImageWatcher() {
        return mIwImageWatcher;
    }

    /**
     * The data extra is what initData compares against LoginActivity's name to decide whether to
     * connect.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("constant_key_data", data);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public void downloadApk(String url) {

        progressText = SmsCodeDialog.showUpdateVersionDialog(mActivity);
        // The dialog travels in its progress TextView's tag; both are kept so the download
        // callbacks can update progress and close the dialog.
        progressDialog = (Dialog) progressText.getTag();
        RequestAPI apiService = RetrofitClient.getRetrofit().create(RequestAPI.class);
        ApkDownloadConsumer downloader = new ApkDownloadConsumer(this);
        // The request runs on the IO pool and its results arrive on a new thread, so
        // ApkDownloadConsumer never runs on the main thread. Failure work is handed to
        // TaskExecutor instead.
        apiService.download(CommonUtils.getFileUrl(url))
                .subscribeOn(Schedulers.io())    /*在子线程中执行Http请求，因为是耗时动作*/
                .observeOn(Schedulers.newThread())
                .subscribe(downloader, e -> {
                    Timber.d("下载失败");
                    TaskExecutor.post(new UpdateFailedRunnable(downloader));
                });
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback e) {
        // Loads the image as a drawable; ImageLoadTarget passes the result or the error back to
        // the watcher's callback.
        ImageLoader.with(context).asDrawable().load(uri).into(new ImageLoadTarget(e));
    }

    @Override
    public void onPictureLongPress(ImageView snapView, Uri uri, int position) {

    }

    private void loadLiveConfig() {

        String data = SpUtil.get(this, "sp_config", null);
        // With no cached config, no licence is set here.
        if (data != null) {
            TcVideoConfigEntity configEntity = new Gson().fromJson(data, TcVideoConfigEntity.class);
            //初始化LiveSDK，并设置鉴权信息
            TXLiveBase.getInstance().setLicence(MyApplication.getInstance(), configEntity.getTxLiveLicenseUrl(), configEntity.getTxLiveKey());
        }

    }

    private void sendBusyReply(AppMessage message) {
        ContentMessage contentMessage = new ContentMessage();
        contentMessage.setSeq(CommonUtils.randomUuid());
        // The reply is a cancel command (108) sent back to the inviter, who is both the target and
        // the session. The content type is copied so it matches the call type that was offered.
        contentMessage.setCmd(MessageType.CMD_SINGLE_RVC_CANCEL_108.getType());
        contentMessage.setContentType(message.getContentType());
        contentMessage.setFromNo(CommonEntity.getInstance().getUserNo());
        contentMessage.setToNo(message.getFromNo());
        contentMessage.setSessionNo(message.getFromNo());
        TRTCEntity entity = new TRTCEntity();
        entity.setResultType(TRTCEntity.TRTCResultType.busy.getResultType());
        entity.setResultContent(TRTCEntity.TRTCResultType.busy.getResultContent());
        // Only @Expose fields of the busy result are written into the JSON content.
        contentMessage.setContent(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(entity));
        contentMessage.setUid(CommonEntity.getInstance().getUser().getId());
        contentMessage.setSendDate(System.currentTimeMillis());
        contentMessage.setSend(true);
        MessageDispatcher.getInstance().sendContentMessage(contentMessage);
    }

    private void startCallActivity(AppMessage message) {
        Intent intent = new Intent(mActivity, TRTCMainActivity.class);
        // The invitation content is parsed into the call entity; setInvite(false) marks this side
        // as the callee, and the caller becomes the target.
        TRTCEntity temp = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(message.getContent(), TRTCEntity.class);
        temp.setSdkAppId(SessionConfig.sdkAppId);
        temp.setUserSig(SessionConfig.userSig);
        temp.setUserNo(CommonEntity.getInstance().getUserNo());
        temp.setInvite(false);
        temp.setToNo(message.getFromNo());
        temp.setContentType(message.getContentType());
        // The whole raw invitation content string is stored under the room key.
        saveRoomAndUser(message.getContent(), CommonEntity.getInstance().getUserNo());
        intent.putExtra("key_data", temp);
        intent.putExtra("app_scene", 0);
        startActivity(intent);
    }

    private void saveRoomAndUser(String roomId, String userNo) {
        try {
            // Mode 0 is MODE_PRIVATE. commit writes synchronously, and any failure is ignored.
            SharedPreferences prefs = mActivity.getSharedPreferences("per_data", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("userId", userNo);
            editor.putString("roomId", roomId);
            editor.commit();
        } catch (Exception e) {


        }
    }

    /**
     * Registered in initData; all three callbacks are empty, so page changes have no effect here.
     */
    private class ZViewPagerOnPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 切换页面
         *
         * @param position
         */
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    // Static accessors for the callback classes in app.ui.callback.

    public static Activity getHostActivity(MainActivity activity) {
        return activity.mActivity;
    }

    public static TextView getProgressText(MainActivity activity) {
        return activity.progressText;
    }

    public static Dialog getUpdateDialog(MainActivity activity) {
        return activity.progressDialog;
    }

    public static AppUpdateManager getAppUpdateManager(MainActivity activity) {
        return activity.appUpdateManager;
    }

    public static void setAppUpdateManager(MainActivity activity, AppUpdateManager manager) {
        activity.appUpdateManager = manager;
    }

    /**
     * These static wrappers call the private instance methods, so helper classes can open the
     * update dialogs and the call screen without other access.
     */
    public static void showUpdateDialog(MainActivity activity, CheckAppStatus status) {
        activity.showUpdateDialog(status);
    }

    public static void showForceUpdateDialog(MainActivity activity, CheckAppStatus status) {
        activity.showForceUpdateDialog(status);
    }

    public static void handleAppMessage(MainActivity activity, AppMessage message) {
        activity.startCallActivity(message);
    }
}
