package app.chat;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;

import static org.junit.Assert.assertTrue;

/** Job 5: revoke, delete, multi-select and forward messages on the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aSentTextIsRevokedOnBothSides() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage sent = ChatRig.send(chat, "take this back");

        ChatRig.view(chat, sent, R.id.tv_message).performLongClick();
        chat.mOnMenuItemClickListener.onMenuItemClick(new RoboMenuItem(R.id.forward));

        ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 103) && String.valueOf(m.get("content")).contains(sent.getMsgId()));
        TestServers.waitFor(() -> sent.getCmd() == 103);
        assertTrue(sent.getContent().contains("recalled"));
    }
}
