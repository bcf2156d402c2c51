/*
 * Robolectric tests of the signed-in user's own screens. They edit the sex on the profile and read
 * the QR card. They scan a PC login key and a third-party authorisation code through the contacts
 * tab's plus menu, feeding the scan result back to MainActivity by hand. Each flow ends by
 * checking the stub server's record: the profile map, AccountCodes.pcLogins or
 * AccountCodes.grants.
 */
package com.solsanix.chat.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordelor.common.dao.room.entity.User;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.MyQrCodeActivity;
import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;
import com.solsanix.chat.mvp.ui.activity.ScanAuthActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.chat.listener2.FriendBookFragment;
import app.ui.callback.UserDetailSexPicker;
import stub.api.AccountCodes;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile and QR card; a PC login scanned from the contacts tab and a third-party authorisation. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editTheOwnProfileAndShowTheQrCard() throws Exception {
        User me = TestServers.signIn();
        // The server-side user record, looked up by the signed-in user's number. The checks below
        // read its profile map to see what the app sent.
        Store.User server = TestServers.start().store.byNo.get(me.getUserNo());
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        TestServers.click(detail.mStvSex);
        // Drives the sex picker's callback directly with index 1, as if the user picked that row
        // in the bottom sheet the click opened.
        new UserDetailSexPicker(detail).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 1, null);
        // Waits for both effects of the request: the server stores 1 as a number, and the row on
        // screen changes to the man string.
        TestServers.waitFor(() -> server.profile.get("sex") instanceof Number && ((Number) server.profile.get("sex")).intValue() == 1);
        TestServers.waitFor(() -> detail.getString(R.string.man).contentEquals(detail.mStvSex.getRightString()));

        MyQrCodeActivity card = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        TestServers.waitFor(() -> "Scan the QR code to add me as a friend".contentEquals(card.mTvPrompt.getText()));
        assertEquals(server.profile.get("nickName"), card.mTvNickName.getText().toString());
        // The QR image must be wider than half the window's decor view.
        assertTrue("the QR code is the card's main content", card.mIvQrCode.getWidth() > card.getWindow().getDecorView().getWidth() / 2);
    }

    @Test
    public void confirmAPcLoginAndAuthoriseAnApp() throws Exception {
        User me = TestServers.signIn();
        String key = AccountCodes.newPcLoginKey();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the contacts tab's plus menu: scan
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 of the pager is the contacts fragment, whose plus icon opens the popup menu that
        // holds the scan entry.
        FriendBookFragment book = (FriendBookFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).getItem(3);
        book.clickListener.onClick(book.getView().findViewById(R.id.iv_right_plus));
        book.popupMenu.getMenu().performIdentifierAction(R.id.menu_scan, 0);
        // The scan is started for a result. The scanner is built from a copy of that intent, and
        // its result intent is later handed back to main under the same request.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        QrScanActivity scanner = Robolectric.buildActivity(QrScanActivity.class, new Intent(request.intent)).setup().get();
        assertEquals(1, scanner.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CaptureFragment).count());
        // Simulates a decoded code: no image, just the text "qrlogin#" followed by the key from
        // the stub server.
        scanner.scanCallback.onAnalyzeSuccess(null, "qrlogin#" + key);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Intent[] next = {null};   // 010011 knew the key: the PC login screen opens
        // Each poll takes one started intent off the queue. Intents that do not carry the key are
        // dropped, and the one-element array lets the lambda hand back the intent that matched.
        TestServers.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && key.equals(next[0].getStringExtra(PCLoginVerifyActivity.extraKey)));
        PCLoginVerifyActivity pc = Robolectric.buildActivity(PCLoginVerifyActivity.class, next[0]).setup().get();
        TextView confirm = pc.findViewById(R.id.sb_pc_login), cancel = pc.findViewById(R.id.tv_cancel_pc_login);
        TestServers.waitFor(() -> confirm.getHeight() > 24 && cancel.getHeight() > 24);   // two buttons, each with a word
        assertEquals("OK Cancel", confirm.getText() + " " + cancel.getText());
        TestServers.click(confirm);
        TestServers.waitFor(pc::isFinishing);
        // After confirmation, the stub server's pcLogins map holds "confirmed:" plus the user
        // number under the scanned key.
        assertEquals("confirmed:" + me.getUserNo(), AccountCodes.pcLogins.get(key));

        // a third-party app's code, scanned the same way, opens its authorisation screen
        String code = AccountCodes.newAuthCode("app-1", "Partner app", null);
        book.clickListener.onClick(book.getView().findViewById(R.id.iv_right_plus));
        book.popupMenu.getMenu().performIdentifierAction(R.id.menu_scan, 0);
        request = shadowOf(main).getNextStartedActivityForResult();
        // This time the scanner screen is skipped: the result intent is built by hand with
        // result_type 1 and a result_string in the "top_auth_code:" form.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "top_auth_code:" + code));
        // As before, intents for other activities are dropped until one targets ScanAuthActivity.
        TestServers.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && ScanAuthActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ScanAuthActivity scan = Robolectric.buildActivity(ScanAuthActivity.class, next[0]).setup().get();
        assertTrue(scan.mTvAppName.getText().toString().startsWith("Partner app"));
        TestServers.click(scan.findViewById(R.id.tv_agree));
        TestServers.waitFor(scan::isFinishing);
        // The stub server records the grant under the app id and the code joined by a colon,
        // mapped to the user who agreed.
        assertEquals(me.getUserNo(), AccountCodes.grants.get("app-1:" + code));
    }
}
