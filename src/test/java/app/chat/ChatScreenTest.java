package app.chat;

import android.content.Intent;
import android.widget.EditText;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Executors;

import app.constants.AppConstants;
import app.im.client.ConnectionManager;
import app.util2.SpUtil;
import stub.Servers;
import stub.api.Store;
import stub.im.ImServer;
import stub.im.Mailbox;

import static org.junit.Assert.assertTrue;

/** Job 3: a text typed on the chat screen goes over the long connection to the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aTypedTextReachesTheOtherUser() throws Exception {
        User me = TestServers.signIn();
        me.setId(1);
        Store.User friend = TestServers.newUser();
        ImServer im = Servers.startIm();
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        ConnectionManager.getInstance().checkConnection();
        TestServers.waitFor(() -> im.isOnline(me.getUserNo())
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());

        SessionEntity session = new SessionEntity();
        session.setUid(me.getId());
        session.setSessionNo(friend.userNo);
        session.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
        session.setSessionName("friend");
        session.setLastMessageTime(System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("constant_data", session);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.edit_text)).setText("hello over the wire");
        TestServers.click(screen.findViewById(R.id.emotion_send));

        TestServers.waitFor(() -> {
            for (Map<String, Object> m : Mailbox.of(friend.userNo)) {
                if ("hello over the wire".equals(m.get("content"))) return true;
            }
            return false;
        });
        int stored = Executors.newSingleThreadExecutor().submit(() -> UserDatabase.getInstance().getGroupUserDao()
                .queryMessagesBefore(friend.userNo, me.getId(), Long.MAX_VALUE, 20).size()).get();
        assertTrue(stored > 0);
    }
}
