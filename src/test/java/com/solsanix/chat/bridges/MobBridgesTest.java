/*
 * Tests sharing, third-party sign-in, SMS verification and analytics through the bridge classes,
 * with each listener appending a two-element record to the shared heard list. Callbacks are
 * awaited, so heard is a CopyOnWriteArrayList and each step waits for its size before reading the
 * newest record. One more test checks that a BasePage keeps its host activity when that activity
 * is recreated, and one checks that an analytics event lands in AnalySDK.reports.
 */
package com.solsanix.chat.bridges;

import android.content.Intent;

import com.mob.analysdk.AnalySDK;
import com.mob.ums.UMSSDK;
import com.mob.ums.User;
import com.solsanix.chat.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cyvevia.AnalyCyveVia;
import app.cyvevia.ShareCyveVia;
import app.cyvevia.SmsBridge;
import app.cyvevia.UmsBridge;
import cn.smssdk.SMSSDK;
import lib.tools.base.BasePage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, third-party sign-in, SMS verification and analytics through the Mob SDK bridges. */
@RunWith(RobolectricTestRunner.class)
public class MobBridgesTest {
    /**
     * JUnit creates a new test instance for each test, so heard starts empty every time.
     */
    final List<Object[]> heard = new CopyOnWriteArrayList<>();

    /**
     * Both success callbacks record the same done entry, so the test passes whichever of them the
     * bridge calls.
     */
    final ShareCyveVia.ShareListener shareListener = new ShareCyveVia.ShareListener() {
        @Override
        public void onComplete(String platform, int action) {
            heard.add(new Object[]{"done", platform});
        }

        @Override
        public void onCompleteWithData(String platform, int action, HashMap<String, Object> extras) {
            heard.add(new Object[]{"done", platform});
        }

        @Override
        public void onFailure(String platform, int action, Throwable thr) {
            heard.add(new Object[]{"failed", platform});
        }
    };

    @Test
    public void sharingHandsTheMessageToTheMailAppAndAnAbsentPlatformFails() throws Exception {
        HashMap<String, Object> message = new HashMap<>();
        message.put("title", "Look at this");
        message.put("text", "A moment from the app");
        message.put("address", "friend@example.com");
        // The Email platform starts a send intent from the application, carrying the map's text as
        // EXTRA_TEXT and its address as EXTRA_EMAIL.
        ShareCyveVia.sharePlatform("Email", message, shareListener);
        TestServers.waitFor(() -> heard.size() == 1);
        assertEquals("done", heard.get(0)[0]);
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("A moment from the app", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new String[]{"friend@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // An unknown platform name must reach onFailure with that name as the second record.
        ShareCyveVia.sharePlatform("NoSuchPlatform", message, shareListener);
        TestServers.waitFor(() -> heard.size() == 2);
        assertArrayEquals(new Object[]{"failed", "NoSuchPlatform"}, heard.get(1));
    }

    @Test
    public void signInIsRefusedUntilTheSignInServiceHasAUser() throws Exception {
        UmsBridge.UmsLoginListener listener = new UmsBridge.UmsLoginListener() {
            @Override
            public void onError(Throwable error) {
                heard.add(new Object[]{"refused", null});
            }

            @Override
            public void onLoginSuccess(UmsBridge.UmsLoginResult result) {
                heard.add(new Object[]{"signed in", result.getNickname()});
            }
        };
        // Logging out first keeps a signed-in state left in the SDK from affecting the refusal.
        UmsBridge.logout();
        UmsBridge.getLoginUser(listener);
        TestServers.waitFor(() -> heard.size() == 1);
        assertEquals("refused", heard.get(0)[0]);
        assertTrue(!UmsBridge.hasLoginToken());

        // Once the SDK holds a user and a token, the same call succeeds and reports the user's
        // nickname.
        UMSSDK.signIn(new User("u1", "Ann", null), "t-1");
        UmsBridge.getLoginUser(listener);
        TestServers.waitFor(() -> heard.size() == 2);
        assertArrayEquals(new Object[]{"signed in", "Ann"}, heard.get(1));
        // Logging out again leaves no user behind for later tests.
        UmsBridge.logout();
    }

    @Test
    public void aSignInPageStaysShownWhenTheScreenTurns() {
        // show starts the host Shell activity from the application, and the host is then built
        // from that started intent.
        BasePage page = new BasePage();
        page.show(RuntimeEnvironment.getApplication(), null);
        ActivityController<BasePage.Shell> host = Robolectric.buildActivity(BasePage.Shell.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // After recreate the controller holds the new instance; the page must point at it, and it
        // must not be finishing.
        host.recreate();   // a configuration change
        assertSame(host.get(), page.getActivity());
        assertFalse(host.get().isFinishing());
    }

    @Test
    public void aCodeSentBySmsIsAcceptedOnceAndAWrongOneRefused() throws Exception {
        SmsBridge.SmsEventListener listener = new SmsBridge.SmsEventListener() {
            @Override
            public void onEvent(int event, int result, Object data) {
                heard.add(new Object[]{event, result});
            }
        };
        // Registered before the request and removed in finally, so a failed assertion does not
        // leave the listener attached.
        SmsBridge.registerListener(listener);
        try {
            SmsBridge.requestVerificationCode("13900000001", "86");
            TestServers.waitFor(() -> heard.size() == 1);
            assertArrayEquals(new Object[]{2, -1}, heard.get(0));
            // The sent code is read from SMSSDK.sentCodes, keyed by the country code, a colon and
            // the phone number.
            String code = SMSSDK.sentCodes.get("86:13900000001");     // read from the phone's inbox

            // The wrong code is picked to differ from the real one: 0001 if the code is 0000,
            // otherwise 0000.
            SmsBridge.submitVerificationCode("13900000001", "86", code.equals("0000") ? "0001" : "0000");
            TestServers.waitFor(() -> heard.size() == 2);
            assertArrayEquals(new Object[]{3, 0}, heard.get(1));
            // The real code is accepted once; sending it a second time gives the same record as
            // the wrong code did, so a code cannot be used twice.
            SmsBridge.submitVerificationCode("13900000001", "86", code);
            TestServers.waitFor(() -> heard.size() == 3);
            assertArrayEquals(new Object[]{3, -1}, heard.get(2));
            SmsBridge.submitVerificationCode("13900000001", "86", code);
            TestServers.waitFor(() -> heard.size() == 4);
            assertArrayEquals(new Object[]{3, 0}, heard.get(3));
        } finally {
            SmsBridge.unregisterListener(listener);
        }
    }

    @Test
    public void analyticsEventsReachTheServiceWithTheirValues() {
        // The builder collects the name, key and value, and commit records a report whose entries
        // are the kind, the event name and a map from key to value.
        new AnalyCyveVia.EventBuilder().setEventName("share").withKey("platform").putValue("Email").commit();
        Object[] last = AnalySDK.reports.get(AnalySDK.reports.size() - 1);
        assertEquals("event", last[0]);
        assertEquals("share", last[1]);
        assertEquals("Email", ((Map<?, ?>) last[2]).get("platform"));
    }
}
