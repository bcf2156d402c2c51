package com.solsanix.chat.p1;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LoginFailedMessage;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.LoginEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.TripleDesUtils;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The API wire and the session rules the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    static final String LOGIN_KEY = "E54C91F7E4CF4CBE04D46C200A73748B04958B08B4689725800A";

    /** Sends 010001 as LoginActivity does; answers the parsed entity, or the refusal. */
    static BaseEntity<?> login(String phone, String password) throws Exception {
        Map<String, Object> p = ApiClient.getInstance().createRequestMap();
        p.put("phone", phone);
        p.put("loginPwd", TripleDesUtils.decodeQuietly(password));
        AtomicReference<BaseEntity<?>> answer = new AtomicReference<>();
        ApiClient.getInstance().request(p, "010001", LOGIN_KEY, null).subscribe(new ResponseObserver() {
            @Override
            public void onHandleSuccess(Object result) {
                answer.set((BaseEntity<?>) result);
            }

            @Override
            public boolean onHandleError(BaseEntity baseEntity) {
                answer.set(baseEntity);
                return true;
            }
        }.setClass(LoginEntity.class, false));
        TestServers.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Store.User u = TestServers.newUser();
        BaseEntity<?> refused = login(u.phone, "not-the-password");
        assertEquals("Wrong password", refused.getRetMsg());
        BaseEntity<?> ok = login(u.phone, TestServers.PASSWORD);
        assertEquals("000000", ok.getRetCode());
        assertEquals(u.token, ((LoginEntity) ok.getData()).getToken());
    }

    @Test
    public void aSessionTakenOverElsewhereSendsTheAppToLogin() throws Exception {
        Store.User u = TestServers.newUser();
        LoginEntity first = (LoginEntity) login(u.phone, TestServers.PASSWORD).getData();
        User me = new User();
        me.setUserNo(first.getUserNo());
        me.setToken(first.getToken());
        CommonEntity.getInstance().setUser(me);
        login(u.phone, TestServers.PASSWORD);          // the same account signs in on another device
        assertNotEquals(first.getToken(), u.token);

        Kicked subscriber = new Kicked();
        EventBus.getDefault().register(subscriber);
        ApiClient.getInstance().request(ApiClient.getInstance().createRequestMap(), "010301", me.getToken(), null)
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onHandleSuccess(Object result) {
                    }
                });
        TestServers.waitFor(() -> subscriber.message != null);
        EventBus.getDefault().unregister(subscriber);
        assertEquals("Please log in again", subscriber.message.getErrorMessage());
    }

    public static class Kicked {
        public LoginFailedMessage message;

        @Subscribe
        public void on(LoginFailedMessage message) {
            this.message = message;
        }
    }
}
