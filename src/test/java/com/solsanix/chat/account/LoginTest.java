/*
 * Covers the login screen against the in-process API server: a refused then accepted password, the
 * show-password toggle, the hidden host switch and logging out from settings. Server state is read
 * through Store user objects, app state through CommonEntity, SpUtil and AppConstants. Helpers
 * from RegisterTest and MainTest gather dialog texts, wait for started activities and find views
 * inside dialogs.
 */
package com.solsanix.chat.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.nordelor.common.custom.PwdInputMethodView;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.BaseUrlEnum;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;
import com.solsanix.chat.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.constants.AppConstants;
import app.util2.SpUtil;
import stub.api.ApiServer;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, switch the server host, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aWrongPasswordIsRefusedThenTheRightOneOpensTheMainScreen() throws Exception {
        Store.User u = TestServers.newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtPhone.setText(u.phone);
        login.mEtPwd.setText("not-the-password");
        login.mCbUserPrivateCheck.setChecked(true);
        TestServers.click(login.mTvEnter);
        TestServers.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && RegisterTest.texts(ShadowDialog.getLatestDialog()).contains("Wrong password"));
        // Dismissed so it no longer shows while the second attempt runs.
        ShadowDialog.getLatestDialog().dismiss();

        login.mEtPwd.setText(TestServers.PASSWORD);
        TestServers.click(login.mTvEnter);
        assertEquals(MainActivity.class.getName(), RegisterTest.waitStarted(login).getComponent().getClassName());
        // The token the store issued for this user is now the session's token.
        assertEquals(u.token, CommonEntity.getInstance().getUser().getToken());
    }

    @Test
    public void thePasswordToggleShowsAndHidesThePasswordWithTwoImages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.mIvLoginIcon.getDrawable());
        assertTrue(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // getCurrent() gives the drawable for the current state, so comparing it before and after
        // the taps shows the image changes with selection and comes back.
        Drawable hidden = login.mIvPwdHint.getDrawable().getCurrent();
        TestServers.click(login.mIvPwdHint);
        assertTrue(login.mIvPwdHint.isSelected());
        assertFalse(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertNotSame(hidden, login.mIvPwdHint.getDrawable().getCurrent());
        TestServers.click(login.mIvPwdHint);
        assertTrue(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertSame(hidden, login.mIvPwdHint.getDrawable().getCurrent());
    }

    @Test
    public void theHiddenServerSwitchTakesTheHostFromAQrCode() throws Exception {
        String url = TestServers.start().baseUrl();
        // Starting from the PATH_real host makes the later check prove that the switch really
        // replaced it with the scanned URL.
        AppConstants.baseUrl = BaseUrlEnum.PATH_real.getNetHost();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SpUtil.putString(login, "spUrl", AppConstants.baseUrl);
        // Twelve taps on the logo open the hidden keypad dialog that the wait below looks for.
        for (int i = 0; i < 12; i++) {
            TestServers.click(login.mIvLoginIcon);
        }
        TestServers.waitFor(() -> login.payDialog.pwdView != null);
        PwdInputMethodView keypad = MainTest.find(login.payDialog.getView(), PwdInputMethodView.class);
        // Each digit is typed by clicking the keypad button whose text matches it.
        for (char digit : "987654".toCharArray()) {
            for (int k = 0; k < keypad.getChildCount(); k++) {
                Button key = (Button) keypad.getChildAt(k);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
        AlertDialog hosts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the PATH_OTHER entry by its enum position; after confirming, the screen opens
        // QrScanActivity to get the host.
        hosts.getListView().performItemClick(null, BaseUrlEnum.PATH_OTHER.ordinal(), 0);
        hosts.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda keep the started intent it found.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = {null};
        TestServers.waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        Intent scan = started[0].intent;
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers the scan result: result type 1 with the server URL as its text, which the
        // screen must save as spUrl and AppConstants.baseUrl.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", url));
        TestServers.waitFor(() -> url.equals(SpUtil.getString(login, "spUrl", null)));
        assertEquals(url, AppConstants.baseUrl);
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() throws Exception {
        User me = TestServers.signIn();
        // signIn already started the API server; this start() returns the server whose store holds
        // the signed-in user, which the lookup by phone relies on.
        ApiServer api = TestServers.start();
        Store.User u = api.store.byPhone.get(me.getPhone());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServers.click(settings.mSbEnter);
        assertEquals(LoginActivity.class.getName(), RegisterTest.waitStarted(settings).getComponent().getClassName());
        // Logging out clears the token in the server's store, not only in the app.
        assertNull(u.token);
    }
}
