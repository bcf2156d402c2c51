/*
 * Builds each chat test's state by driving the app's own screens and clients under Robolectric.
 * online() signs in and opens the IM connection; session(), tab() and chat() build a session row,
 * the Conversation list and a chat screen. send, call and push then move messages through the UI,
 * the HTTP client and ImServer, while delivered and listed read the results back. Every wait goes
 * through TestServers.waitFor with a condition. online() must come first, since session() reads
 * the signed-in user's id from CommonEntity.
 */
package app.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import androidx.viewpager.widget.ViewPager;

import app.chat.listener2.ChatMessageFragment;
import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.dialog.FragmentTabAdapter;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.ui.callback.LoginSuccessCallback;
import io.reactivex.schedulers.Schedulers;
import stub.im.ImServer;
import stub.im.Mailbox;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the chat tests: a user signed in and holding the long connection to the IM
 * stand-in (found through the app's host-list setting) with its offline pull done, the Conversation
 * tab, the chat screen of one session, HTTP calls and IM pushes, and what the stand-in holds for a
 * user.
 */
final class ChatRig {
    private ChatRig() {
    }

    static User online() throws Exception {
        User me = TestServers.signIn();
        ImServer im = TestServers.startIm();
        // As after login: the user is stored and carries its row id, then the connection opens.
        io(() -> {
            new LoginSuccessCallback.SaveUserTask(me).run();
            return null;
        });
        // Both must hold: ImServer sees the user online, and the client reports
        // connect_sign_success.
        TestServers.waitFor(() -> im.isOnline(me.getUserNo())
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
        // Until the offline pull has been answered, a live push can come back a second time in it.
        NettyTcpClient client = NettyTcpClient.getInstance();
        // offLineMsg is set once the pull is sent; its seq leaving the timeout manager shows the
        // answer has come back.
        TestServers.waitFor(() -> client.offLineMsg != null && client.getMsgTimeoutTimerManager().getMsg(client.offLineMsg.getSeq()) == null);
        return me;
    }

    static SessionEntity session(String sessionNo, int objectType) {
        SessionEntity session = new SessionEntity();
        // Reads the signed-in user's row id, so online() must have run. The name is "chat " plus
        // the number, and the time is now in milliseconds.
        session.setUid(CommonEntity.getInstance().getUser().getId());
        session.setSessionNo(sessionNo);
        session.setObjectType(objectType);
        session.setSessionName("chat " + sessionNo);
        session.setLastMessageTime(System.currentTimeMillis());
        return session;
    }

    /** The Conversation tab of a new main screen, once it has shown the stored sessions. */
    static ConversationFragment tab() throws Exception {
        return tab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The Conversation tab of main, once it has (again) shown the stored sessions. */
    static ConversationFragment tab(MainActivity main) throws Exception {
        // Takes item 2 of the main screen's pager adapter, cast to the Conversation fragment.
        ConversationFragment list = (ConversationFragment) ((FragmentTabAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).getItem(2);
        // The stored sessions replace the list once loaded, on the database thread; a message handled before would be lost.
        TestServers.waitFor(list::isResumed);
        boolean[] loaded = {false};
        // Schedulers.single() runs tasks one at a time in order, so once this marker has run, the
        // work queued there before it has finished.
        Schedulers.single().scheduleDirect(() -> loaded[0] = true);
        TestServers.waitFor(() -> loaded[0]);
        // Then runs what that work posted to the main thread, so the list holds the stored
        // sessions when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The session of sessionNo once the tab lists it. */
    static SessionEntity listed(ConversationFragment tab, String sessionNo) throws Exception {
        SessionEntity[] found = new SessionEntity[1];
        TestServers.waitFor(() -> {
            try {
                for (SessionEntity s : tab.mChatListAdapter.getData()) {
                    // Keeps the last row whose sessionNo matches.
                    if (sessionNo.equals(s.getSessionNo())) found[0] = s;
                }
            } catch (java.util.ConcurrentModificationException listedMeanwhile) {
                // The app adds sessions to the tab's list on its database thread; look again.
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The chat screen of a session, as the Conversation tab opens it. */
    static ChatMessageFragment chat(SessionEntity session) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra(MessageActivity.CONSTANT_DATA, session);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        return (ChatMessageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.f_message_content);
    }

    /** Types a text after what the field holds and taps send; returns its row once the server has reported it sent. */
    static ContentMessage send(ChatMessageFragment chat, String text) throws Exception {
        EditText field = chat.mView.findViewById(R.id.edit_text);
        // Appends to the field, so any text already there becomes part of the sent message and of
        // the row searched for.
        field.getText().append(text);
        String typed = field.getText().toString();
        TestServers.click(chat.mView.findViewById(R.id.emotion_send));
        ContentMessage[] row = new ContentMessage[1];
        // Each try stores the row found in row[0]; it passes once a row with the full text has a
        // msgId and a status of success.
        TestServers.waitFor(() -> (row[0] = row(chat, typed)) != null && row[0].getMsgId() != null && row[0].getStatusReport() == com.nordelor.common.enums.MessageStatusEnum.success.ordinal());
        return row[0];
    }

    /** One HTTP txn as the signed-in user, through the app's ApiClient; returns the answer's data. */
    static Object call(String txnCode, Object... params) throws Exception {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // params are key-value pairs: call("010501", "groupMemberNos", no) puts groupMemberNos →
        // no. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        Object[] data = new Object[1];
        ApiClient.getInstance().request(map, txnCode, (app.view.LoadingView) null).subscribe(new ResponseObserver() {
            @Override
            public void onHandleSuccess(Object result) {
                // Keeps only the answer's data. If that data is null, the wait below runs as long
                // as waitFor allows.
                data[0] = ((BaseEntity<?>) result).getData();
            }
        }.setJsonDecode(true));
        TestServers.waitFor(() -> data[0] != null);
        return data[0];
    }

    /** A server push as the stand-ins send it (AppMessage fields). */
    static void push(String to, int cmd, String from, String groupNo, String content) {
        // LinkedHashMap keeps the keys in insertion order; contentType is always 0, and groupNo is
        // left out when null.
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("cmd", cmd);
        m.put("fromNo", from);
        m.put("toNo", to);
        if (groupNo != null) m.put("groupNo", groupNo);
        m.put("contentType", 0);
        m.put("content", content);
        // ImServer delivers the map to the user numbered to.
        ImServer.push(to, m);
    }

    static ContentMessage row(ChatMessageFragment chat, String text) {
        for (ContentMessage m : chat.mMessageAdapter.getData()) {
            // Returns the first row whose content equals text, or null if there is none.
            if (text.equals(m.getContent())) return m;
        }
        return null;
    }

    /** A child view of the row holding message, laid out as the list shows it. */
    static View view(ChatMessageFragment chat, ContentMessage message, int viewId) throws Exception {
        int position = chat.mMessageAdapter.getData().indexOf(message);
        chat.contentList.scrollToPosition(position);
        // Measures and lays out the list at exactly 1080×1920, so the row scrolled to is bound and
        // its child views exist.
        chat.contentList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.contentList.layout(0, 0, 1080, 1920);
        return chat.mMessageAdapter.getViewByPosition(position, viewId);
    }

    /** Waits until the stand-in holds, for userNo, a message that matches; returns it. */
    static Map<String, Object> delivered(String userNo, Predicate<Map<String, Object>> match) throws Exception {
        Map<String, Object>[] found = new Map[1];
        TestServers.waitFor(() -> {
            for (Map<String, Object> m : Mailbox.of(userNo)) {
                // Later matches overwrite earlier ones, so the last match in the mailbox's order
                // is returned.
                if (match.test(m)) found[0] = m;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean cmd(Map<String, Object> m, int cmd) {
        // Returns false for a missing or non-numeric cmd, so the cast is never reached with null.
        return m.get("cmd") instanceof Number && ((Number) m.get("cmd")).intValue() == cmd;
    }

    /** Room refuses queries on the main thread, as the app never makes them there. */
    static <T> T io(Callable<T> work) throws Exception {
        // Blocks until work has run on a new single-thread executor; a failure comes back wrapped
        // in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
