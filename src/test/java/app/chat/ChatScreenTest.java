package app.chat;

import android.os.Looper;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.TestServers;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;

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
}
