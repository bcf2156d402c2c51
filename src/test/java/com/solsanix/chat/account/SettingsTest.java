/*
 * Robolectric tests for the settings screens, most of them signing in through TestServers and
 * working on the per-user settings the test server keeps in AccountCodes.settings, keyed by user
 * number. Before a switch is clicked the test waits until the server's value shows on it, then
 * polls both the server map and the switch until the change appears in both. Other tests cover the
 * notice service's channel, the UI language kept locally and in the server profile, search by
 * phone once it is turned off, the image cache size, the version and agreement pages, and feedback
 * validation.
 */
package com.solsanix.chat.account;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.service.CancelNoticeService;
import com.solsanix.chat.mvp.ui.PushActivity;
import com.solsanix.chat.mvp.ui.activity.FeedbackActivity;
import com.solsanix.chat.mvp.ui.activity.LanguagesActivity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;
import com.solsanix.chat.mvp.ui.activity.SafeActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;
import com.solsanix.chat.mvp.ui.activity.VersionActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchPeopleActivity;
import com.bumptech.glide.Glide;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.api.handler.ApiRequests;
import app.image.CacheCleaner;

import app.chat.sync.LocaleManager;
import i.o.a.b.push.PushNameSelectListener;
import stub.api.AccountCodes;

import com.nordelor.common.entity.CommonEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification and sound settings with the push channel; security and privacy
 * switches; the UI language; the cache, the version, the agreement page and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void turnOffTheMessageSoundAndChooseThePushChannel() throws Exception {
        // The user number from the sign-in keys the server's settings map below.
        String userNo = TestServers.signIn().getUserNo();
        NewInfoActivity a = Robolectric.buildActivity(NewInfoActivity.class).setup().get();
        // Waiting first means the click flips the loaded value rather than one the loading would
        // then overwrite.
        TestServers.waitFor(() -> a.mStvVoiceAble.getSwitchIsChecked());   // the server's settings arrived
        TestServers.click(a.mStvVoiceAble);
        // The map is fetched once, and the wait below reads its entry again on each poll, so it
        // sees the value once the save arrives.
        Map<String, Object> settings = AccountCodes.settings.get(userNo);
        // Both must hold: the server stored false under newsNotifyVoice, and the switch shows it
        // off.
        TestServers.waitFor(() -> Boolean.FALSE.equals(settings.get("newsNotifyVoice")) && !a.mStvVoiceAble.getSwitchIsChecked());

        TestServers.click(a.findViewById(R.id.stv_push));
        // PushActivity is built on its own rather than from the intent the stv_push click started.
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        TestServers.click(push.mStvPushName);
        String google = push.getString(R.string.google_push);
        // The sheet's selection is made by calling a new PushNameSelectListener with the latest
        // dialog, position 0 and the google label, instead of clicking the sheet's views.
        new PushNameSelectListener(push).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, google);
        // The choice is stored on the shared CommonEntity push entity as the name google with its
        // status false.
        assertEquals("google", CommonEntity.getInstance().getPushEntity().getPushName());
        assertFalse(CommonEntity.getInstance().getPushEntity().isStatus());
    }

    @Test
    public void theNoticeServiceShowsItsNotificationOnAChannel() throws Exception {
        CancelNoticeService service = Robolectric.buildService(CancelNoticeService.class).create().get();
        // Calling onStartCommand by hand with an empty intent puts the service in the foreground,
        // and the channel id of its notification must name a channel registered with
        // NotificationManager.
        service.onStartCommand(new Intent(), 0, 1);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void everySettingChangedElsewhereArrives() throws Exception {
        String userNo = TestServers.signIn().getUserNo();
        // Values written straight into the server map before the screen opens are changes made
        // elsewhere; both switches must show them off.
        AccountCodes.settings.get(userNo).put("newsNotifyVoice", false);
        AccountCodes.settings.get(userNo).put("newsNotifyShock", false);
        NewInfoActivity a = Robolectric.buildActivity(NewInfoActivity.class).setup().get();
        TestServers.waitFor(() -> !a.mStvVoiceAble.getSwitchIsChecked());
        assertFalse(a.mStvShakeAble.getSwitchIsChecked());
    }

    @Test
    public void changeTheUiLanguage() throws Exception {
        TestServers.signIn();
        LanguagesActivity a = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        // Position 1 of the list is chosen through the listener and confirmed with the toolbar's
        // right text; the activity finishing marks the save as done.
        a.itemClickListener.onItemClick(a.adapter, null, 1);
        TestServers.click(a.mCustomToolBar.getTvRight());
        TestServers.waitFor(a::isFinishing);
        // The language is kept locally by LocaleManager as EN and also appears among the values of
        // the user's profile in the server store, found by user number.
        assertEquals("EN", LocaleManager.getLanguage(RuntimeEnvironment.getApplication()));
        assertTrue(TestServers.start().store.byNo.get(CommonEntity.getInstance().getUserNo()).profile.containsValue("EN"));
    }

    @Test
    public void noLongerFoundByPhone() throws Exception {
        String userNo = TestServers.signIn().getUserNo();
        SafeActivity a = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // phoneSearch arrives from the server switched on, before the click turns it off.
        TestServers.waitFor(() -> a.mStvSearchPhoneAble.getSwitchIsChecked());   // the server's settings arrived
        TestServers.click(a.mStvSearchPhoneAble);
        TestServers.waitFor(() -> Boolean.FALSE.equals(AccountCodes.settings.get(userNo).get("phoneSearch")) && !a.mStvSearchPhoneAble.getSwitchIsChecked());
        // The local user copy in CommonEntity must follow the server's value.
        assertFalse(CommonEntity.getInstance().getUser().isPhoneSearch());

        // The phone is read before the next sign-in, which switches to another user.
        String phone = CommonEntity.getInstance().getUser().getPhone();
        TestServers.signIn();                           // another user searches for that phone
        SearchPeopleActivity search = Robolectric.buildActivity(SearchPeopleActivity.class).setup().get();
        search.mEtSearch.setText(phone);
        // Firing the search action on the edit text runs the search as the keyboard key would, and
        // the user_no_exist toast shows the hidden user is not found.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServers.waitFor(() -> search.getString(R.string.user_no_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearTheImageCacheSeeTheVersionOpenTheAgreement() throws Exception {
        TestServers.signIn();
        ApiRequests.requestWebConfig();                 // as the start screen does
        TestServers.waitFor(() -> CommonEntity.getInstance().getWebSiteEntity() != null);
        Glide.tearDown();                               // Glide as this test's process starts it, on its cache folder
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 2048 zero bytes give the folder a size of 2048 / 1024 = 2.0KB, which the clear-image row
        // must show when the screen opens.
        Files.write(new File(cache, "picture").toPath(), new byte[2048]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.0KB", settings.mStvClearImage.getRightString());
        TestServers.click(settings.mStvClearImage);
        // Clearing needs the confirm button of the dialog that follows; the wait polls
        // CacheCleaner until the folder measures 0, after which the row reads 0.0KB.
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        TestServers.waitFor(() -> CacheCleaner.sizeOf(cache) == 0);
        assertEquals("0.0KB", settings.mStvClearImage.getRightString());

        TestServers.click(settings.mStvAppInfo);
        // The version screen is built from the intent the click started, and its text must include
        // the package's versionName.
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(version.mTvVersion.getText().toString().contains("VersionName:" + settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName));

        TestServers.click(settings.mTvUserPrivate);
        Intent page = shadowOf(settings).getNextStartedActivity();
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, page).setup().get();
        // The agreement URL comes from the web config fetched earlier, must point at the test
        // server's base URL, and must be exactly the URL the web view loaded.
        String url = CommonEntity.getInstance().getWebSiteEntity().getUserKnowWebsite();
        assertTrue(url.startsWith(TestServers.start().baseUrl()));
        // mWebView is cast to WebView so that Robolectric's shadow can report the last URL loaded.
        assertEquals(url, shadowOf((WebView) web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void feedbackGoesOnlyWithItsContentAndAContact() throws Exception {
        TestServers.signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.mEtContent.setText("The badge stays after reading");
        // With content but no contact name, the submit is refused with please_enter_linkman and
        // the screen stays open.
        TestServers.click(feedback.mTvEnter);
        assertEquals(feedback.getString(R.string.please_enter_linkman), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        feedback.mEtLinkman.setText("Ann");
        feedback.mEtLinkmanPhone.setText("13900000000");
        // With a contact name and phone added, the submit succeeds and the activity finishes.
        TestServers.click(feedback.mTvEnter);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
