/*
 * Robolectric tests that sign in through TestServers, build the main activity and check its
 * five-tab bottom bar, the unread badge fed through EventBus, the contrast of the bar's labels,
 * the audio mode, the in-app update flow and the My tab. The update tests share acceptUpdate,
 * which publishes a version through AccountCodes, grants permissions, waits for the prompt dialog
 * and presses confirm. unpublish clears AccountCodes.latestFile after each test, so a file name
 * set by one test does not carry into the next. shownTexts and find walk a view tree recursively
 * to count or locate views.
 */
package com.solsanix.chat.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.play.core.install.InstallState;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;
import com.solsanix.chat.mvp.ui.activity.WalletActivity;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import q.rorbin.badgeview.QBadgeView;
import stub.api.AccountCodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's five tabs with their badges; the update prompt and download;
 * the My tab's counts and its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Runs after every test because latestFile is static, and a name set by acceptUpdate would
     * otherwise still be in place for later tests.
     */
    @After
    public void unpublish() {
        AccountCodes.latestFile = null;
    }

    @Test
    public void fiveTabsAndTheirBadges() throws Exception {
        // The sign-in comes before the activity is built, so the screen starts with a signed-in
        // user.
        TestServers.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bnve);
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The menu and the pager adapter must both count five, so each tab has exactly one page.
        assertEquals(5, bar.getMenu().size());
        assertEquals(5, pager.getAdapter().getCount());
        // Selecting the last tab through the bar must move the pager, and the adapter's item at
        // the current index must then be the MyFragment.
        bar.setSelectedItemId(R.id.tab_me);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof MyFragment);

        // The posts add up: 3 then -1 leaves a badge of 2, so each message's count is a change to
        // the badge, not its new value.
        EventBus.getDefault().post(new LanuchBadgeMessage(2, 3));   // three unread messages
        EventBus.getDefault().post(new LanuchBadgeMessage(2, -1));  // one of them read
        // find searches the bar's view tree depth-first and returns the first QBadgeView it meets.
        QBadgeView badge = find(bar, QBadgeView.class);
        assertEquals(2, badge.getBadgeNumber());
    }

    @Test
    public void everyTabShowsItsIconAndLabelOnTheBar() throws Exception {
        TestServers.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bnve);
        // The default colour of the bar's fill is what every label is measured against below.
        ColorStateList background = ((MaterialShapeDrawable) bar.getBackground()).getFillColor();
        assertNotNull(background);
        Set<Integer> colors = new HashSet<>();
        for (int i = 0; i < bar.getMenu().size(); i++) {
            // Each menu item's id also finds that item's view in the bar, which holds the icon and
            // the small label.
            View tab = bar.findViewById(bar.getMenu().getItem(i).getItemId());
            assertNotNull(((ImageView) tab.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view)).getDrawable());
            TextView label = tab.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view);
            // Every tab, selected or not, must reach a contrast ratio above 3 between its label
            // colour and the bar fill.
            assertTrue(label.getText() + " reads on the bar", ColorUtils.calculateContrast(label.getCurrentTextColor(), background.getDefaultColor()) > 3);
            colors.add(label.getCurrentTextColor());
        }
        assertEquals(2, colors.size());   // the selected tab's colour and the others'
    }

    @Test
    public void theMainScreenLeavesAudioOutOfCallMode() throws Exception {
        TestServers.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the main screen alone must leave the AudioManager in MODE_NORMAL.
        assertEquals(AudioManager.MODE_NORMAL, ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getMode());
    }

    @Test
    public void aNewerVersionIsOfferedThenDownloadedAndInstalled() throws Exception {
        // The bytes are arbitrary; the test only checks that they reach the saved file unchanged.
        byte[] apk = "new version".getBytes();
        MainActivity main = acceptUpdate(apk, null);

        // waitStarted waits until the activity starts an intent, here the installer's VIEW intent
        // with the package-archive MIME type.
        Intent install = RegisterTest.waitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands under external storage, in a tbUpdate folder inside the directory
        // named by AppConstants.tbInfoName, with a fixed file name.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), app.constants.AppConstants.tbInfoName + "/tbUpdate/quickchat.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anUpdateThatFailsToDownloadClosesItsProgressAndSaysSo() throws Exception {
        // Passing a file name makes acceptUpdate replace latestFile, so the offer names a file the
        // server cannot serve and the download fails.
        MainActivity main = acceptUpdate("new version".getBytes(), "files/missing.apk");   // the server has no such file
        String failed = main.getString(R.string.update_version_failed);
        // The failure text is awaited in the latest dialog, and the progress dialog reached
        // through getUpdateDialog must then no longer be showing.
        TestServers.waitFor(() -> RegisterTest.texts(ShadowDialog.getLatestDialog()).contains(failed));
        assertFalse(MainActivity.getUpdateDialog(main).isShowing());
    }

    /** Publishes version 1000 (offered under another file, if one is given), opens the main screen and accepts the offer. */
    static MainActivity acceptUpdate(byte[] apk, String offered) throws Exception {
        // Registers the given bytes on the server from TestServers.start as version 1000.
        AccountCodes.publish(TestServers.start(), 1000, apk, false);
        // Only a non-null name replaces the file the offer points to; null keeps the one publish
        // set up.
        if (offered != null) {
            AccountCodes.latestFile = offered;
        }
        TestServers.signIn();
        // the user allowed what the main screen asks for: storage for the download, location for the home feeds
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built after the grants, so the permission checks the screen makes at start already pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String prompt = main.getString(R.string.new_version_update);
        // The prompt appears asynchronously, so the wait polls, and the null check keeps texts
        // from being called before any dialog exists.
        TestServers.waitFor(() -> ShadowDialog.getLatestDialog() != null && RegisterTest.texts(ShadowDialog.getLatestDialog()).contains(prompt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(4, shownTexts(dialog.getWindow().getDecorView()));   // the prompt and its three buttons
        // Confirming starts the download; the callers then wait for either the install intent or
        // the failure text.
        TestServers.click(dialog.findViewById(R.id.bt_confirm));
        return main;
    }

    @Test
    public void theStoreUpdateStartingBeforeItsSizeIsKnownDoesNotCrash() {
        // Built without setup(), so no lifecycle runs and the listener is called directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // A total of 0 bytes is the edge case here; there is no assertion, so the test passes as
        // long as onStateUpdate returns without throwing.
        main.downloadListener.onStateUpdate(new InstallState() {   // downloading, 0 of a size not known yet
            public int installErrorCode() { return 0; }
            public int installStatus() { return 2; }
            public long bytesDownloaded() { return 0; }
            public long totalBytesToDownload() { return 0; }
            public String packageName() { return main.getPackageName(); }
        });
    }

    @Test
    public void theMyTabShowsCountsAndItsMenuLeadsToWalletAndSettings() throws Exception {
        TestServers.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.tab_me);
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Index 4 is the fifth page, the MyFragment that tab_me selects.
        MyFragment my = (MyFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        String fans = main.getString(R.string.fans);
        // The fans text is the number, three spaces and the localised fans word, so an account
        // with no fans reads "0", three spaces, then that word.
        TestServers.waitFor(() -> my.mTvFansCount.getText().toString().equals("0   " + fans));   // 010216 answered

        // the menu sits in the drawer the toolbar's right icon opens
        TestServers.click(my.mCstWallet);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // cst_common is looked up on the activity rather than through the fragment, and clicking
        // it must start SettingActivity.
        TestServers.click(main.findViewById(R.id.cst_common));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts TextViews, buttons included as TextView subclasses, that are shown; isShown also
     * needs every ancestor visible, so text inside a hidden group is not counted.
     */
    static int shownTexts(View view) {
        int shown = view instanceof TextView && view.isShown() ? 1 : 0;
        // The ViewGroup check sits in the loop condition, so a leaf view skips the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += shownTexts(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    /**
     * Pre-order depth-first search that can match the root itself, returns the first view of the
     * given type and returns null when the tree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
