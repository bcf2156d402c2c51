/*
 * Drives the app's ConnectionManager against a live in-process IM server. signIn makes a user with
 * a token, starts the IM server, writes its loopback port into the service-list preference,
 * installs a matching User in CommonEntity and subscribes this test to the default EventBus. Each
 * test calls checkConnection, then polls with await until CommonEntity's Netty status, or the
 * events gathered by the three subscribers, show the expected outcome. close unregisters, closes
 * the connection and releases the manager.
 */
package app.im.client;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.LoginFailedMessage;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.TestServers;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import app.im.message.MessageList;
import app.util2.SpUtil;
import stub.Servers;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The long connection to the IM stand-in, through the app's ConnectionManager and Netty client. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /**
     * EventBus delivery threads add to this list while the test thread reads it in received(), so
     * a copy-on-write list lets that loop iterate without a ConcurrentModificationException.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    Store.User me;
    ImServer im;

    /**
     * Offline messages arrive together as one MessageList after the handshake and are kept whole;
     * received() looks inside it.
     */
    @Subscribe
    public void onOffline(MessageList list) {
        events.add(list);
    }

    @Subscribe
    public void onMessage(ContentMessage message) {
        events.add(message);
    }

    @Subscribe
    public void onRefused(LoginFailedMessage message) {
        events.add(message);
    }

    @Before
    public void signIn() throws Exception {
        me = TestServers.newUser();
        Servers.api.store.newToken(me);
        im = Servers.startIm();
        // The host list is a JSON array of host and port objects; only this test's server port
        // varies.
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        User user = new User();
        user.setId(1);
        user.setUserNo(me.userNo);
        user.setToken(me.token);
        CommonEntity.getInstance().setUser(user);
        // Subscribing comes after the user and host are in place; no connection is opened until a
        // test calls checkConnection.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // The connection is closed and the manager released after every test, so the next test's
        // checkConnection opens a new connection to its own server instead of finding this one.
        ConnectionManager.getInstance().getConnection().close();
        ConnectionManager.getInstance().release();
    }

    /**
     * Builds a chat push in the server's map form: cmd 101 with sender, recipient, content type 0
     * and the text; LinkedHashMap keeps the keys in insertion order.
     */
    static Map<String, Object> chat(String from, String to, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", 101);
        m.put("fromNo", from);
        m.put("toNo", to);
        m.put("contentType", 0);
        m.put("content", text);
        return m;
    }

    /**
     * Polls every 100 ms for at most 150 rounds, about 15 seconds, then checks once more, so a
     * condition that became true during the last sleep still passes; otherwise it fails with
     * "timed out".
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A text counts as received whether it came alone as a ContentMessage or inside an offline
     * MessageList, whose elements are all cast to ContentMessage.
     */
    boolean received(String text) {
        for (Object e : events) {
            if (e instanceof ContentMessage && text.equals(((ContentMessage) e).getContent())) return true;
            if (e instanceof MessageList) {
                for (Object m : ((MessageList) e).getMessages()) {
                    if (text.equals(((ContentMessage) m).getContent())) return true;
                }
            }
        }
        return false;
    }

    @Test
    public void handshakePullsOfflineReceivesAndReconnects() throws Exception {
        // Pushed before checkConnection while the user is offline, so this text can only come back
        // through the offline pull after sign-in.
        ImServer.push(me.userNo, chat("20000001", me.userNo, "sent while away"));
        ConnectionManager.getInstance().checkConnection();
        await(() -> CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
        await(() -> received("sent while away"));

        ImServer.push(me.userNo, chat("20000001", me.userNo, "sent while online"));
        await(() -> received("sent while online"));

        // Closing the Netty channel directly drops the link without the manager asking for it; the
        // test waits for the server to see the user gone, then for the client to reconnect and
        // sign in again on its own.
        NettyTcpClient.getInstance().channel.close();
        await(() -> !im.isOnline(me.userNo));
        await(() -> im.isOnline(me.userNo)
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
    }

    @Test
    public void aTokenTheServerDidNotIssueIsRefused() throws Exception {
        // The "NOT" prefix makes a token that cannot equal the one the server issued.
        CommonEntity.getInstance().getUser().setToken("NOT" + me.token);
        ConnectionManager.getInstance().checkConnection();
        await(() -> events.stream().anyMatch(e -> e instanceof LoginFailedMessage));
        // After the refusal the server must not count the user as online.
        assertEquals(false, im.isOnline(me.userNo));
    }
}
