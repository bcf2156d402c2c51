/*
 * Drives the call screen through a one-to-one video call against a local IM server and API store,
 * with the caller signed in over the IM connection before each test. signIn creates two users,
 * points the app's service list at the IM server's port, and waits until the server sees the
 * caller online and the client reports a successful sign-in. close tears that connection down and
 * clears the cached signature. Tests call fetchSignature first when the room must admit them, then
 * call() to start the screen. sent() reads back what the caller sent, matching on command, sender
 * and receiver.
 */
package com.solsanix.chat.live;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.TRTCEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.handler.ApiRequests;
import app.constants.AppConstants;
import app.im.client.ConnectionManager;
import app.trtc.listeners.config.SessionConfig;
import app.util2.SpUtil;
import io.reactivex.Observable;
import stub.Servers;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A one-to-one video call, set up with the TRTC signature (010601) and the IM invites (107/108). */
@RunWith(RobolectricTestRunner.class)
public class TrtcCallTest {
    /**
     * The caller, who signs in over IM; friend never connects to the IM server and only appears as
     * the far end of the call.
     */
    Store.User me;
    Store.User friend;
    /**
     * Started by each signIn; its messages map is what sent() searches.
     */
    ImServer im;

    @Before
    public void signIn() throws Exception {
        // EventBus's main-thread poster is static and waits for a message that the main looper
        // dropped when an earlier test ended with events queued: hand it a new one to go on.
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Handler handler = (Handler) poster.get(EventBus.getDefault());
        handler.sendMessage(handler.obtainMessage());
        // Idling the main looper runs the message just queued, so the poster drains before this
        // test posts anything.
        shadowOf(Looper.getMainLooper()).idle();
        me = TestServers.newUser();
        friend = TestServers.newUser();
        // Only the caller gets a token, which goes into the User below so the connection can sign
        // in with it.
        Servers.api.store.newToken(me);
        im = Servers.startIm();
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        User user = new User();
        user.setId(1);
        user.setUserNo(me.userNo);
        user.setToken(me.token);
        CommonEntity.getInstance().setUser(user);
        ConnectionManager.getInstance().checkConnection();
        // Both sides must agree: the server has the user online and the client's status is
        // connect_sign_success, so no test sends before the client thinks it is signed in.
        TestServers.waitFor(() -> im.isOnline(me.userNo)
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
    }

    @After
    public void close() {
        // SessionConfig is static, so userSig is reset here; a signature left from one test would
        // let the no-signature test into the room.
        ConnectionManager.getInstance().getConnection().close();
        ConnectionManager.getInstance().release();
        SessionConfig.userSig = null;
    }

    /** The signature as the main screen fetches it once signed in. */
    static void fetchSignature() throws InterruptedException {
        // The provider's lifecycle never emits, so no lifecycle event cuts the request short; the
        // only way out is the reply setting SessionConfig.userSig, which the wait below polls for.
        ApiRequests.requestTrtcUserSign(new LifecycleProvider<Object>() {
            @Override
            public Observable<Object> lifecycle() {
                return Observable.never();
            }

            @Override
            public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
                return RxLifecycle.bind(Observable.never());
            }

            @Override
            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return RxLifecycle.bind(Observable.never());
            }
        });
        TestServers.waitFor(() -> SessionConfig.userSig != null);
    }

    /** The call screen as the chat screen starts it (ChatSessionPresenter.startTrtcActivity). */
    ActivityController<TRTCMainActivity> call(boolean outGoing) {
        // Room 4711 is what the first test looks for in the invite; the signature is whatever
        // fetchSignature left in SessionConfig, or null if it was not called.
        TRTCEntity bundle = new TRTCEntity();
        bundle.setRoomid(4711);
        bundle.setName("friend");
        bundle.setSdkAppId(SessionConfig.sdkAppId);
        bundle.setUserSig(SessionConfig.userSig);
        bundle.setUserNo(me.userNo);
        bundle.setInvite(outGoing);
        bundle.setToNo(friend.userNo);
        bundle.setContentType(MessageContentType.RCV_VIDEO.getMsgContentType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TRTCMainActivity.class);
        intent.putExtra("app_scene", 0);
        intent.putExtra("key_data", bundle);
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(TRTCMainActivity.class, intent).setup();
    }

    Map<String, Object> sent(int cmd) {
        // Returns the first stored message with this cmd from me to friend, or null; the cast to
        // Number accepts whatever numeric type the store holds for cmd.
        for (Map<String, Object> m : im.messages.values()) {
            if (((Number) m.get("cmd")).intValue() == cmd && me.userNo.equals(m.get("fromNo")) && friend.userNo.equals(m.get("toNo"))) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void aCallInvitesTalksInTheRoomAndHangsUpWithTheTalkTime() throws Exception {
        fetchSignature();
        ActivityController<TRTCMainActivity> controller = call(true);
        TRTCMainActivity activity = controller.get();
        // An outgoing call (invite true) sends 107 to friend, and its content carries room 4711.
        TestServers.waitFor(() -> sent(107) != null);
        assertTrue(((String) sent(107).get("content")).contains("4711"));

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = SessionConfig.sdkAppId;
        params.userId = friend.userNo;
        params.userSig = "sig-" + friend.userNo;
        params.roomId = 4711;
        // A second TRTCCloud entering the same room as friend is the callee answering; the screen
        // moves to STATE_TALKING once it sees that remote user.
        TRTCCloud friendsPhone = new TRTCCloud();
        friendsPhone.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        TestServers.waitFor(() -> activity.viewState == TRTCMainActivity.STATE_TALKING);
        assertTrue(((TextView) activity.findViewById(R.id.tv_call_state)).getText().toString().startsWith("In call"));

        // Hanging up finishes the screen at once, but the 108 is only awaited after the rest of
        // the lifecycle has been driven to destroy.
        activity.findViewById(R.id.tv_talk_hang_up).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        TestServers.waitFor(() -> sent(108) != null);
        assertTrue(((String) sent(108).get("content")).contains("Talk time"));
        friendsPhone.exitRoom();
    }

    @Test
    public void withoutTheSignatureTheRoomRefusesAndTheInviteIsCancelled() throws Exception {
        // No fetchSignature here, so userSig is null and the room refuses; the screen finishes
        // itself, and its 108 carries the cancel result type.
        ActivityController<TRTCMainActivity> controller = call(true);
        TestServers.waitFor(controller.get()::isFinishing);
        controller.pause().stop().destroy();
        TestServers.waitFor(() -> sent(108) != null);
        assertTrue(((String) sent(108).get("content")).contains("\"resultType\":" + TRTCEntity.TRTCResultType.cancel.getResultType()));
    }

    @Test
    public void theOtherSideEndingShowsItsResultAndConfirmingSendsItBack() throws Exception {
        fetchSignature();
        // An incoming call (invite false). The friend's 108 with the Busy result is then pushed to
        // me as the server would deliver it.
        TRTCMainActivity activity = call(false).get();
        Map<String, Object> refused = new LinkedHashMap<>();
        refused.put("cmd", 108);
        refused.put("fromNo", friend.userNo);
        refused.put("toNo", me.userNo);
        refused.put("contentType", MessageContentType.RCV_VIDEO.getMsgContentType());
        refused.put("content", "{\"resultType\":4,\"resultContent\":\"Busy\"}");
        ImServer.push(me.userNo, refused);
        // The pushed result shows in a dialog; confirming finishes the screen and sends the same
        // content back as the caller's own 108, compared character for character.
        TestServers.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm);
        assertNotNull(confirm);
        confirm.performClick();
        assertTrue(activity.isFinishing());
        TestServers.waitFor(() -> sent(108) != null);
        assertEquals("{\"resultType\":4,\"resultContent\":\"Busy\"}", sent(108).get("content"));
    }
}
