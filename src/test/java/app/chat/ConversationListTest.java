package app.chat;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.TestServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.chat.input.VibratorHelper;
import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.chat.sync.ChatUtils;
import app.im.client.ConnectionManager;
import stub.api.Store;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 12: a message that arrives over IM opens a session on the Conversation tab with one unread, and vibrates as the user chose. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void anIncomingMessageListsItsSessionAsUnreadAndAlerts() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ConversationFragment list = ChatRig.tab();

        me.setNewsNotifySwitch(true);
        me.setNewsNotifyShock(true);
        ChatUtils.lastActionTime = 0;
        ChatRig.push(me.getUserNo(), 101, friend.userNo, null, "are you there");

        TestServers.waitFor(() -> {
            for (SessionEntity s : list.mChatListAdapter.getData()) {
                if (friend.userNo.equals(s.getSessionNo()) && s.getUnread() == 1) return true;
            }
            return false;
        });
        TestServers.waitFor(() -> VibratorHelper.getInstance().vibrator != null
                && shadowOf(VibratorHelper.getInstance().vibrator).getMilliseconds() == 1000);
    }
}
