/*
 * Drives the forgot-password and area-code screens against the in-process API server, reading
 * outcomes straight from the server's store. The reset tests fill the screen's fields, tap through
 * TestServers.click and wait for the activity to finish or for an error dialog. The area test
 * follows the intent RegisterActivity starts into SelectAreaActivity and hands the chosen result
 * back to RegisterActivity directly.
 */
package com.solsanix.chat.account;

import android.content.Intent;

import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.AreaEntity;
import com.solsanix.chat.mvp.ui.activity.ForgetPwdActivity;
import com.solsanix.chat.mvp.ui.activity.RegisterActivity;
import com.solsanix.chat.mvp.ui.activity.SelectAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util2.TripleDesUtils;
import stub.api.AccountCodes;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password; pick the country calling code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() throws Exception {
        Store.User u = TestServers.newUser();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        a.mEtPhone.setText(u.phone);
        TestServers.click(a.mTvCode);
        // The code button turning disabled shows the SMS request was accepted, so the code is now
        // in AccountCodes.smsCodes under "1:" plus the phone.
        TestServers.waitFor(() -> !a.mTvCode.isEnabled());
        a.mEtCode.setText(AccountCodes.smsCodes.get("1:" + u.phone));
        a.mEtPwd.setText("new-secret");
        TestServers.click(a.mTvEnter);
        TestServers.waitFor(a::isFinishing);
        // The store keeps passwords in the form decodeQuietly gives, so the new password is
        // compared in that form.
        assertEquals(TripleDesUtils.decodeQuietly("new-secret"), u.loginPwd);
    }

    @Test
    public void aWrongSmsCodeChangesNothing() throws Exception {
        Store.User u = TestServers.newUser();
        String before = u.loginPwd;
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        a.mEtPhone.setText(u.phone);
        // No code is requested first, so the server has none for this phone that this value could
        // match.
        a.mEtCode.setText("000000");
        a.mEtPwd.setText("new-secret");
        TestServers.click(a.mTvEnter);
        TestServers.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && RegisterTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()).contains("Wrong SMS code"));
        assertEquals(before, u.loginPwd);
    }

    @Test
    public void pickTheCountryCallingCode() throws Exception {
        TestServers.start();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        TestServers.click(register.get().mTvPhonePrefix);
        Intent pick = shadowOf(register.get()).getNextStartedActivityForResult().intent;
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class, pick).setup().get();
        TestServers.waitFor(() -> area.adapter.getData().size() > 1);
        // Position 1 is the second list entry, which must be +852; the wait above ensures the list
        // holds more than one entry.
        area.onItemClick(area.adapter, null, 1);
        Intent result = shadowOf(area).getResultIntent();
        assertEquals("+852", ((AreaEntity) result.getParcelableExtra(SelectAreaActivity.keyData)).getAreaCode());
        // The result is handed to RegisterActivity's onActivityResult directly, with request code
        // 1 and the result code SelectAreaActivity set.
        register.get().onActivityResult(1, shadowOf(area).getResultCode(), result);
        assertEquals("+852", register.get().mTvPhonePrefix.getText().toString());
    }
}
