/*
 * Covers two pushes that arrive without any use of the chat input. One is a cmd 112 message
 * carrying a text this user sent from another device; the other is a cmd 107 call invite. Both are
 * pushed through ImServer to the online user. The first is checked in the open chat and in the
 * user's Mailbox at the server. The second is checked through the TRTCMainActivity intent that
 * MainActivity starts and the TRTCEntity it carries.
 */
package app.chat;

import android.Manifest;
import android.content.Intent;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.TRTCEntity;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;
import stub.im.ImServer;
import stub.im.Mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * What this user sent from another device shows in the chat and is acknowledged; a
 * call invite opens the call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAndCallTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aTextSentFromAnotherDeviceShowsAsMineInTheChat() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));

        // As the IM stand-in hands a message of this user's other device to this one.
        Map<String, Object> m = new LinkedHashMap<>();
        // cmd 112 wraps the message, originalCmd gives its own type, and fromNo is this user
        // rather than the friend.
        m.put("cmd", 112);
        m.put("originalCmd", 101);
        m.put("fromNo", me.getUserNo());
        m.put("toNo", friend.userNo);
        m.put("contentType", 0);
        m.put("content", "sent from my laptop");
        ImServer.push(me.getUserNo(), m);

        ContentMessage[] row = new ContentMessage[1];
        TestServers.waitFor(() -> (row[0] = ChatRig.row(chat, "sent from my laptop")) != null);
        // The row keeps this user as its sender, so it shows on this user's side of the chat.
        assertEquals(me.getUserNo(), row[0].getFromNo());
        // The receipt (cmd 4) tells the server it arrived, which then keeps it no longer.
        TestServers.waitFor(() -> Mailbox.of(me.getUserNo()).isEmpty());
    }

    @Test
    public void aCallInviteOpensTheCallScreen() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The invite's JSON content carries roomid and name, and the roomid must come back in the
        // entity.
        ChatRig.push(me.getUserNo(), 107, friend.userNo, null, "{\"roomid\":4711,\"name\":\"friend\"}");

        Intent[] call = new Intent[1];
        // Consumes started intents until one targets TRTCMainActivity, skipping any others started
        // first.
        TestServers.waitFor(() -> (call[0] = shadowOf(main).getNextStartedActivity()) != null
                && call[0].getComponent() != null && TRTCMainActivity.class.getName().equals(call[0].getComponent().getClassName()));
        // The invite is read from the "key_data" extra as a TRTCEntity parcelable.
        TRTCEntity invite = call[0].getParcelableExtra("key_data");
        assertEquals(Integer.valueOf(4711), invite.roomid);
        assertEquals(friend.userNo, invite.getToNo());
        // On the receiving side the entity's toNo is the friend who sent the invite, and isInvite
        // is false.
        assertFalse(invite.isInvite());
    }
}
