/*
 * Robolectric test of the whole registration flow against the stub API server. It runs from the
 * phone number and SMS code on RegisterActivity, through SetUserInfoActivity, and then logs in
 * again with LoginActivity. The static helpers waitStarted and texts are also used by the other
 * account tests to catch the next started activity and to read every text in a dialog.
 */
package com.solsanix.chat.account;

import android.content.Intent;

import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.RegisterActivity;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.callback.SetUserInfoBirthdayListener;
import app.ui.callback.SetUserInfoSexPickerListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import stub.api.AccountCodes;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code, then set nickname, sex and birthday, and log in again. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithSmsCodeThenSetTheProfile() throws Exception {
        Store store = TestServers.start().store;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13700000001";
        register.mEtPhone.setText(phone);
        // Requesting a code disables the code button, and that is the sign the request went out.
        // The SMS code is then read from the stub server's smsCodes map, under "0:" followed by
        // the phone number.
        TestServers.click(register.mTvCode);
        TestServers.waitFor(() -> !register.mTvCode.isEnabled());
        register.mEtCode.setText(AccountCodes.smsCodes.get("0:" + phone));
        register.mEtPwd.setText("pw123456");
        TestServers.click(register.mTvEnter);
        Intent next = waitStarted(register);
        assertEquals(SetUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(store.byPhone.get(phone));

        // Built from the very intent register started, so any extras it carries reach
        // SetUserInfoActivity.
        SetUserInfoActivity info = Robolectric.buildActivity(SetUserInfoActivity.class, next).setup().get();
        info.mEtContent.setText("Alice");
        TestServers.click(info.mStvSex);
        // Sex index 0 is chosen through the listener, and the server must store the number 0.
        new SetUserInfoSexPickerListener(info).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, null);
        // 631152000000 ms is 631152000 s, which is 7305 days of 86400 s, or midnight UTC on
        // 1990-01-01. The server must store that date as "1990-01-01".
        new SetUserInfoBirthdayListener(info).onDateSet(null, 631152000000L);
        TestServers.click(info.mTvEnter);
        TestServers.waitFor(info::isFinishing);
        Store.User u = store.byPhone.get(phone);
        assertEquals("Alice", u.profile.get("nickName"));
        assertEquals(0, ((Number) u.profile.get("sex")).intValue());
        assertEquals("1990-01-01", u.profile.get("birthday"));

        // with its sex and birthday set, the account logs in again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtPhone.setText(phone);
        login.mEtPwd.setText("pw123456");
        // The privacy checkbox is ticked before pressing enter.
        login.mCbUserPrivateCheck.setChecked(true);
        TestServers.click(login.mTvEnter);
        assertEquals(MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
    }

    /**
     * Polls until the activity has started something, then returns that intent. The intent is
     * removed from the queue, so any intent still left there from earlier would be returned first.
     */
    static Intent waitStarted(android.app.Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServers.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The texts a dialog shows. */
    static String texts(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static void collect(android.view.View view, StringBuilder sb) {
        if (view instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
