/*
 * Robolectric tests of the rule that one account holds one session. In one test, a second login
 * through the same request LoginActivity sends makes the main screen's old token fail. In the
 * other, the stub IM server pushes a sign-out command. Both paths must end in a dialog whose
 * confirm button starts LoginActivity. The IM connection is released after each test.
 */
package com.solsanix.chat.account;

import android.app.Dialog;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.LoginEntity;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.im.client.ConnectionManager;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.TripleDesUtils;
import com.solsanix.th_im_lib.bean.MessageType;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;

/** The session rule the account jobs rest on (one device per account), over HTTP and over IM. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the takeover test's own requests go on being refused after it ends
public class SessionRulesTest {
    static final String LOGIN_KEY = "E54C91F7E4CF4CBE04D46C200A73748B04958B08B4689725800A";

    /** Sends 010001 as LoginActivity does; answers the parsed entity, or the refusal. */
    static BaseEntity<?> login(String phone, String password) throws Exception {
        // Builds the request map as ApiClient makes it, and sends the password through
        // TripleDesUtils.decodeQuietly before putting it in.
        Map<String, Object> p = ApiClient.getInstance().createRequestMap();
        p.put("phone", phone);
        p.put("loginPwd", TripleDesUtils.decodeQuietly(password));
        // The answer arrives in a callback, so it is held in an AtomicReference that the wait
        // below polls. Either a success or an error fills it.
        AtomicReference<BaseEntity<?>> answer = new AtomicReference<>();
        ApiClient.getInstance().request(p, "010001", LOGIN_KEY, null).subscribe(new ResponseObserver() {
            @Override
            public void onHandleSuccess(Object result) {
                answer.set((BaseEntity<?>) result);
            }

            @Override
            public boolean onHandleError(BaseEntity baseEntity) {
                // A refusal is kept as the answer too, so callers can read its entity instead of
                // waiting forever.
                answer.set(baseEntity);
                return true;
            }
        }.setClass(LoginEntity.class, false));
        TestServers.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aSessionTakenOverElsewhereSendsTheAppToLogin() throws Exception {
        User me = TestServers.signIn();
        login(me.getPhone(), TestServers.PASSWORD);      // the same account signs in on another device
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's own requests still carry the old token
        TestServers.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && RegisterTest.texts(ShadowDialog.getLatestDialog()).contains("Please log in again"));
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), RegisterTest.waitStarted(main).getComponent().getClassName());
    }

    @Test
    public void aPushFromTheImServerSigningThisDeviceOutSendsTheAppToLogin() throws Exception {
        User me = TestServers.signIn();
        ImServer im = TestServers.startIm();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();   // connects to the IM server
        // The push is sent only after the IM server sees this user online, or it would have no
        // connection to go to.
        TestServers.waitFor(() -> im.isOnline(me.getUserNo()));
        Map<String, Object> out = new LinkedHashMap<>();
        // The command type comes from MessageType.CMD_LOGIN_OUT, and the content is the text the
        // dialog must show.
        out.put("cmd", MessageType.CMD_LOGIN_OUT.getType());
        out.put("content", "Signed in on another device");
        ImServer.push(me.getUserNo(), out);
        Dialog[] kick = {null};   // the IM server's words, in a dialog over whatever else the main screen shows
        // Searches every shown dialog, not only the latest one, because the sign-out dialog may
        // not be the most recent.
        TestServers.waitFor(() -> (kick[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> RegisterTest.texts(d).contains("Signed in on another device")).findFirst().orElse(null)) != null);
        TestServers.click(kick[0].findViewById(R.id.bt_confirm));
        assertEquals(LoginActivity.class.getName(), RegisterTest.waitStarted(main).getComponent().getClassName());
    }

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }
}
