/*
 * Checks the chat details screen against ImServer and the Conversation tab. Each test signs in and
 * makes a group chat through HTTP txn 010501 with one other member. It then opens details either
 * from the chat's toolbar or straight from an intent. A pin is checked in three places: ImServer's
 * stored settings, the details screen's session, and the order of the tab.
 */
package app.chat;

import android.content.Intent;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.chat.listener2.ChatMessageFragment;
import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details of a chat, opened from its title bar: pinning it reaches the server and the switch, and the tab lists it first. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsTest {

    @After
    public void close() {
        // Ends the IM connection opened by ChatRig.online, after every test.
        ConnectionManager.getInstance().release();
    }

    @Test
    public void pinningAGroupChatIsSavedOnTheServerAndListsItFirst() throws Exception {
        User me = ChatRig.online();
        Store.User bob = TestServers.newUser();
        // The tab is built before any message, so it sees the group's session arrive.
        ConversationFragment tab = ChatRig.tab();
        // The txn's answer is a map whose groupNo names the group chat; bob.userNo goes in as
        // groupMemberNos.
        String groupNo = (String) ((Map<?, ?>) ChatRig.call("010501", "groupMemberNos", bob.userNo)).get("groupNo");
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(groupNo, MessageType.CMD_GROUP_CHAT_201.getObjectType()));
        // Waits for bob among the presenter's group users, so the group's members are loaded
        // before anything is sent.
        TestServers.waitFor(() -> chat.mMessageMainPresenter.groupUsers.containsKey(bob.userNo));
        // The tab keeps a session once a message is sent in it.
        ChatRig.send(chat, "hello group");
        // Waits until the tab lists the group.
        ChatRig.listed(tab, groupNo);
        Thread.sleep(20); // the tab orders by send time in milliseconds: the push must be newer, not a tie
        // Sends cmd 101 from bob to the signed-in user with no groupNo.
        ChatRig.push(me.getUserNo(), 101, bob.userNo, null, "a newer chat");
        // bob's session must reach the top first, so the group is not first before pinning and the
        // final check shows that the pin moved it there.
        TestServers.waitFor(() -> bob.userNo.equals(tab.mChatListAdapter.getData().get(0).getSessionNo()));

        // The toolbar's right icon starts the details screen. Robolectric only records that start,
        // so the activity is built here from the recorded intent.
        TestServers.click(chat.toolBar.getIvRightIcon());
        Intent open = shadowOf(chat.getActivity()).getNextStartedActivity();
        ChatDetailsActivity details = Robolectric.buildActivity(ChatDetailsActivity.class, open).setup().get();
        // Waits until the details have loaded before touching their views.
        TestServers.waitFor(() -> ChatDetailsActivity.getChatDetails(details) != null);
        android.view.View qr = details.findViewById(R.id.tv_qr_code);   // a group's settings run below the screen: they scroll
        // Asks the scroll parents to bring the whole view on screen immediately (true means no
        // animation); the assert fails if it stays clipped.
        qr.requestRectangleOnScreen(new android.graphics.Rect(0, 0, qr.getWidth(), qr.getHeight()), true);
        assertTrue("Group QR code scrolls onto the screen", qr.getGlobalVisibleRect(new android.graphics.Rect()));
        // Taps the pin switch.
        TestServers.click(details.findViewById(R.id.stv_top_message));

        // Waits for the switch to show checked before checking server, session and tab in turn.
        TestServers.waitFor(details.mStvTopMessage::getSwitchIsChecked);
        // ImServer must hold topChat=true for this user and group.
        assertEquals(true, ImServer.current().settings(me.getUserNo(), groupNo).get("topChat"));
        assertTrue(ChatDetailsActivity.getSession(details).isTopChat());
        // The first row must be the group and marked pinned, although bob's session is newer.
        TestServers.waitFor(() -> groupNo.equals(tab.mChatListAdapter.getData().get(0).getSessionNo())
                && tab.mChatListAdapter.getData().get(0).isTopChat());
    }

    @Test
    public void aNewChatIsListedUnderTheOnlyPinnedOne() throws Exception {
        User me = ChatRig.online();
        Store.User bob = TestServers.newUser(), ann = TestServers.newUser();
        ConversationFragment tab = ChatRig.tab();
        // The group comes from the same txn as in the test above.
        String groupNo = (String) ((Map<?, ?>) ChatRig.call("010501", "groupMemberNos", bob.userNo)).get("groupNo");
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(groupNo, MessageType.CMD_GROUP_CHAT_201.getObjectType()));
        TestServers.waitFor(() -> chat.mMessageMainPresenter.groupUsers.containsKey(bob.userNo));
        ChatRig.send(chat, "hello group");
        ChatRig.listed(tab, groupNo);
        TestServers.click(chat.toolBar.getIvRightIcon());
        ChatDetailsActivity details = Robolectric.buildActivity(ChatDetailsActivity.class, shadowOf(chat.getActivity()).getNextStartedActivity()).setup().get();
        TestServers.waitFor(() -> ChatDetailsActivity.getChatDetails(details) != null);
        TestServers.click(details.findViewById(R.id.stv_top_message));
        // Waits until the first row is pinned; the group is now the only pinned session.
        TestServers.waitFor(() -> tab.mChatListAdapter.getData().get(0).isTopChat());

        // A chat opened from another user's page is listed though every listed chat is pinned.
        FriendVideoHomeActivity page = Robolectric.buildActivity(FriendVideoHomeActivity.class,
                new Intent(chat.getActivity(), FriendVideoHomeActivity.class).putExtra("key_data", ann.userNo)).setup().get();
        // Waits for the other user's page to load its FriendEntity before tapping talk.
        TestServers.waitFor(() -> page.friendEntity != null);
        // The page's talk button opens a chat with ann, which the tab must then list.
        TestServers.click(page.mTvTalk);
        ChatRig.listed(tab, ann.userNo);
        // The pinned group stays first even though ann's session is the newest.
        assertEquals(groupNo, tab.mChatListAdapter.getData().get(0).getSessionNo());
    }

    /** A group's details open before its rows are stored here: they come from the server. */
    @Test
    public void aGroupsDetailsOpenBeforeTheyAreStoredHere() throws Exception {
        ChatRig.online();
        Store.User bob = TestServers.newUser();
        String groupNo = (String) ((Map<?, ?>) ChatRig.call("010501", "groupMemberNos", bob.userNo)).get("groupNo");
        // The session is built with the signed-in user's id, which online() set up above.
        SessionEntity session = ChatRig.session(groupNo, MessageType.CMD_GROUP_CHAT_201.getObjectType());
        // Inserted through ChatRig.io because Room refuses queries on the main thread. Only the
        // session row is stored, not the group's details.
        ChatRig.io(() -> UserDatabase.getInstance().getConditionActionDao().insertSession(session));
        // The intent carries groupNo under KEY_CHAT_TYPE and the object type under
        // KEY_CHAT_OBJECT, as those keys stand.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class)
                .putExtra(ChatDetailsActivity.KEY_CHAT_TYPE, groupNo).putExtra(ChatDetailsActivity.KEY_CHAT_OBJECT, MessageType.CMD_GROUP_CHAT_201.getObjectType());
        ChatDetailsActivity details = Robolectric.buildActivity(ChatDetailsActivity.class, open).setup().get();
        // Passes once the details have arrived and the name view shows their group name;
        // contentEquals compares the CharSequence text without converting it.
        TestServers.waitFor(() -> ChatDetailsActivity.getChatDetails(details) != null
                && ChatDetailsActivity.getChatDetails(details).getGroupName().contentEquals(details.mTvChatName.getText()));
    }
}
