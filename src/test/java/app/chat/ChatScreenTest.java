package app.chat;

import android.os.Looper;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.TestServers;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a text typed on the chat screen goes over the long connection to the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aTypedTextReachesTheOtherUser() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, MessageType.CMD_SINGLE_CHAT_101.getObjectType()));

        ChatRig.send(chat, "hello over the wire");

        ChatRig.delivered(friend.userNo, m -> "hello over the wire".equals(m.get("content")));
        int stored = ChatRig.io(() -> UserDatabase.getInstance().getGroupUserDao()
                .queryMessagesBefore(friend.userNo, me.getId(), Long.MAX_VALUE, 20).size());
        assertTrue(stored > 0);
    }

    @Test
    public void aChatShowsSeveralMessagesAtOnce() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, MessageType.CMD_SINGLE_CHAT_101.getObjectType()));
        for (String text : new String[]{"one", "two", "three"}) {
            ChatRig.send(chat, text);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.contentList.getChildCount() > 3);
    }

    @Test
    public void textsThatAFriendSendsInOneMillisecondShowInOrder() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        friend.token = "ANNSPHONE";
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));

        // The friend's phone signs in, then sends two texts in one write until the stand-in stamps a pair with one send date.
        try (Socket phone = new Socket(InetAddress.getLoopbackAddress(), ImServer.current().port())) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(phone.getOutputStream()));
            frame(out, friend.userNo, me.getUserNo(), "\"cmd\":1,\"token\":\"ANNSPHONE\"");
            ContentMessage[] pair = new ContentMessage[2];
            for (int i = 0; pair[0] == null || pair[0].getSendDate() != pair[1].getSendDate(); i += 2) {
                String first = "text " + i, second = "text " + (i + 1);
                frame(out, friend.userNo, me.getUserNo(), "\"cmd\":101,\"content\":\"" + first + "\"");
                frame(out, friend.userNo, me.getUserNo(), "\"cmd\":101,\"content\":\"" + second + "\"");
                out.flush();
                TestServers.waitFor(() -> (pair[0] = ChatRig.row(chat, first)) != null && (pair[1] = ChatRig.row(chat, second)) != null);
            }
            List<ContentMessage> rows = chat.mMessageAdapter.getData();
            assertTrue(rows.indexOf(pair[0]) < rows.indexOf(pair[1]));
        }
    }

    /** Writes one frame of the IM wire (int 118, length, JSON) as a client sends it, with a seq that is no number. */
    static void frame(DataOutputStream out, String fromNo, String toNo, String fields) throws IOException {
        byte[] body = ("{" + fields + ",\"seq\":\"a" + System.nanoTime() + "\",\"contentType\":0,\"fromNo\":\"" + fromNo + "\",\"toNo\":\"" + toNo + "\"}").getBytes(StandardCharsets.UTF_8);
        out.writeInt(118);
        out.writeInt(body.length);
        out.write(body);
    }
}
