/*
 * Checks how sessions reach the Conversation tab in three ways: from offline messages pulled at
 * login, from the database after a simulated restart, and from a message pushed over IM while the
 * main screen is up. For a pushed message it also checks the unread count, the vibration, the
 * notification and the bottom-bar badge. ChatRig.push queues messages at ImServer, and ChatRig.tab
 * with ChatRig.listed finds the ConversationFragment and waits for a session row. mainStartedBy
 * builds the MainActivity that a login or welcome screen started. Tests pause and resume the main
 * activity around an open chat, because the tab refreshes its copy of a session when it comes
 * back.
 */
package app.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.WelcomeActivity;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.ThreadPoolExecutor;

import app.chat.input.VibratorHelper;
import app.chat.listener2.ChatMessageFragment;
import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.chat.sync.ChatUtils;
import app.im.client.ConnectionManager;
import app.util2.SpUtil;
import app.util2.TaskExecutor;
import q.rorbin.badgeview.QBadgeView;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages waiting at login, and kept across a restart, list their sessions
 * on the Conversation tab; a message that arrives over IM opens a session with one unread, which
 * reading the chat clears, and vibrates and notifies as the user chose.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void close() {
        // Drops the shared connection so it does not carry into the next test.
        ConnectionManager.getInstance().release();
    }

    /** The main screen, once from has started it (after what it asks of the system). */
    static MainActivity mainStartedBy(Activity from) throws Exception {
        // A one-element array lets the waitFor lambda pass the matched intent back out.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes intents in order, so earlier ones are skipped until one
        // names MainActivity. A null component is skipped rather than dereferenced.
        TestServers.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null && MainActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // The main screen is built from that same intent so it receives its extras.
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
    }

    @Test
    public void messagesWaitingAtLoginShowOnTheTabAndAgainAfterARestart() throws Exception {
        Store.User me = TestServers.newUser();
        Store.User ann = TestServers.newUser();
        Store.User bob = TestServers.newUser();
        ImServer im = TestServers.startIm();
        // These are pushed before login, so they wait at the server and arrive as the offline
        // page.
        ChatRig.push(me.userNo, 101, ann.userNo, null, "are you there");
        ChatRig.push(me.userNo, 101, bob.userNo, null, "call me");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtPhone.setText(me.phone);
        login.mEtPwd.setText(TestServers.PASSWORD);
        login.mCbUserPrivateCheck.setChecked(true);
        TestServers.click(login.mTvEnter);
        // The offline page is pulled and handled before the main screen's tab exists.
        TestServers.waitFor(() -> im.isOnline(me.userNo)
                && CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
        NettyTcpClient client = NettyTcpClient.getInstance();
        // Waits until three things hold: the offline request exists, its timeout entry is gone
        // because it was answered, and TaskExecutor has no active tasks. Only then have the
        // sessions been stored before the tab is built.
        TestServers.waitFor(() -> client.offLineMsg != null && client.getMsgTimeoutTimerManager().getMsg(client.offLineMsg.getSeq()) == null
                && ((ThreadPoolExecutor) TaskExecutor.executor).getActiveCount() == 0);
        ConversationFragment tab = ChatRig.tab(mainStartedBy(login));
        ChatRig.listed(tab, ann.userNo);
        ChatRig.listed(tab, bob.userNo);

        // Started again, as a new process: the user and its sessions come back from the database.
        ConnectionManager.getInstance().getConnection().close();
        ConnectionManager.getInstance().release();
        CommonEntity.getInstance().clearData();
        SpUtil.put(RuntimeEnvironment.getApplication(), "sp_private", false);
        // The welcome screen starts the main screen itself. Nothing is pushed again, so both rows
        // must come back from storage.
        tab = ChatRig.tab(mainStartedBy(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        ChatRig.listed(tab, ann.userNo);
        ChatRig.listed(tab, bob.userNo);
    }

    @Test
    public void anIncomingMessageListsItsSessionAsUnreadAndAlertsUntilRead() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationFragment list = ChatRig.tab(main.get());

        // Both switches are turned on for the online user, so the message below must vibrate and
        // notify.
        me.setNewsNotifySwitch(true);
        me.setNewsNotifyShock(true);
        ChatUtils.lastActionTime = 0;
        ChatRig.push(me.getUserNo(), 101, friend.userNo, null, "are you there");

        SessionEntity row = ChatRig.listed(list, friend.userNo);
        // Its details (cmd 14) come back too, as before the user taps it.
        TestServers.waitFor(() -> row.getUnread() == 1 && !row.isPullDetails());
        // The check polls because the vibrator field is set only when the alert fires; 1000 is the
        // duration the shadow recorded.
        TestServers.waitFor(() -> VibratorHelper.getInstance().vibrator != null
                && shadowOf(VibratorHelper.getInstance().vibrator).getMilliseconds() == 1000);

        ShadowNotificationManager notices = shadowOf((NotificationManager) main.get().getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification id is the hash of the friend's number, so there is one notification per
        // friend.
        TestServers.waitFor(() -> notices.getNotification(friend.userNo.hashCode()) != null);
        Notification notice = notices.getNotification(friend.userNo.hashCode());
        assertEquals(MainActivity.MESSAGE_CHANNELS[0], notice.getChannelId());
        assertTrue(MainActivity.notificationMessages.containsKey(friend.userNo));
        // Delivers the notification's saved intent to the running activity as a new intent, after
        // which the friend's entry must be gone from notificationMessages.
        main.newIntent(shadowOf(notice.contentIntent).getSavedIntent());
        assertFalse(MainActivity.notificationMessages.containsKey(friend.userNo));

        // Read, then back on the tab: the row has no count left.
        main.pause();
        ChatRig.chat(row).getActivity().finish();
        main.resume();
        ChatRig.tab(main.get());
        // listed is asked again so the count is read from the row the tab shows now.
        assertEquals(0, ChatRig.listed(list, friend.userNo).getUnread());
    }

    @Test
    public void aChatReadWhileItsFriendWritesStaysReadOnTheTab() throws Exception {
        User me = ChatRig.online();
        Store.User ann = TestServers.newUser();
        Store.User bob = TestServers.newUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationFragment list = ChatRig.tab(main.get());
        ChatRig.push(me.getUserNo(), 101, ann.userNo, null, "one");
        ChatRig.push(me.getUserNo(), 101, ann.userNo, null, "two");
        ChatRig.push(me.getUserNo(), 101, bob.userNo, null, "hi");
        ChatRig.listed(list, bob.userNo);
        SessionEntity row = ChatRig.listed(list, ann.userNo);
        // Both messages are counted and the details are pulled before the chat opens.
        TestServers.waitFor(() -> row.getUnread() == 2 && !row.isPullDetails());

        // The tab stores its copy of the session each time a message comes while the chat is open.
        main.pause();
        ChatMessageFragment chat = ChatRig.chat(row);
        // This message is pushed while the chat is open, so the tab saves its copy of the session
        // during the read.
        ChatRig.push(me.getUserNo(), 101, ann.userNo, null, "three");
        // Waits until the new text is in the chat and is also the session row's last message.
        TestServers.waitFor(() -> ChatRig.row(chat, "three") != null && "three".equals(row.getLastMessage()));
        chat.getActivity().finish();
        main.resume();
        ChatRig.tab(main.get());
        assertEquals(0, ChatRig.listed(list, ann.userNo).getUnread());
        // The bar's third item, framed with its badge: Bob's one unread message, however often the tab shows.
        ViewGroup items = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.bnve)).getChildAt(0);
        // Only the other friend's single unread message counts; the chat just read adds nothing.
        assertEquals(1, ((QBadgeView) ((ViewGroup) items.getChildAt(2)).getChildAt(1)).getBadgeNumber());
    }
}
