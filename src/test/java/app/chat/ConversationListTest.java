package app.chat;

import androidx.fragment.app.FragmentActivity;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.TestServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.constants.AppConstants;
import app.im.client.ConnectionManager;
import app.util2.SpUtil;
import stub.Servers;
import stub.api.Store;
import stub.im.ImServer;

/** Job 2: a message that arrives over IM opens a session on the Conversation tab with one unread. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void anIncomingMessageListsItsSessionAsUnread() throws Exception {
        User me = TestServers.signIn();
        me.setId(1);
        Store.User friend = TestServers.newUser();
        ImServer im = Servers.startIm();
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationFragment list = ConversationFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ConnectionManager.getInstance().checkConnection();
        TestServers.waitFor(() -> im.isOnline(me.getUserNo())
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", 101);
        m.put("fromNo", friend.userNo);
        m.put("toNo", me.getUserNo());
        m.put("contentType", 0);
        m.put("content", "are you there");
        ImServer.push(me.getUserNo(), m);

        TestServers.waitFor(() -> {
            for (SessionEntity s : list.mChatListAdapter.getData()) {
                if (friend.userNo.equals(s.getSessionNo()) && s.getUnread() == 1) return true;
            }
            return false;
        });
    }
}
