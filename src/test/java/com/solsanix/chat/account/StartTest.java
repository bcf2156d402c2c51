/*
 * Brings the app up from its welcome screen. acceptTermsAndStart starts the test servers, accepts
 * the privacy dialog and returns the intent of the screen launched next. The two tests differ only
 * in whether a signed-in user is stored in the user database beforehand, and that decides between
 * the login screen and the main screen.
 */
package com.solsanix.chat.account;

import android.app.Dialog;
import android.content.Intent;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util2.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accept the privacy terms and start the app, on the login screen or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Intent acceptTermsAndStart() throws Exception {
        TestServers.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The privacy dialog is shown while the welcome screen is set up, so it is the latest
        // dialog Robolectric recorded.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(RegisterTest.texts(privacy).contains(welcome.getString(com.solsanix.chat.R.string.private_auth_link)));
        TestServers.click(privacy.findViewById(com.solsanix.chat.R.id.bt_confirm));
        // Passing true as the default means a missing value would also fail here, so confirming
        // must have written false.
        assertFalse(SpUtil.getBoolean(welcome, "sp_private", true));
        return RegisterTest.waitStarted(welcome);
    }

    @Test
    public void withoutASavedUserTheLoginScreenOpens() throws Exception {
        assertEquals(LoginActivity.class.getName(), acceptTermsAndStart().getComponent().getClassName());
    }

    @Test
    public void withASavedUserTheMainScreenOpens() throws Exception {
        User saved = TestServers.signIn();
        // The insert runs on its own thread and is joined before the app starts, since Room
        // refuses database access on the main thread unless told otherwise. Joining makes sure the
        // user is stored by the time the app decides where to go.
        Thread save = new Thread(() -> UserDatabase.getInstance().getMessageDao().insert(saved));
        save.start();
        save.join();
        assertEquals(MainActivity.class.getName(), acceptTermsAndStart().getComponent().getClassName());
    }
}
