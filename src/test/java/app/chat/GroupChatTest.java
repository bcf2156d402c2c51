/*
 * Tests group chat through ChatMessageFragment. mentioning creates a group with the given user
 * through a ChatRig API call, opens its chat and types "@". It then answers the member-picker
 * activity with the first row, which leaves a mention in the input field. The mention tests then
 * send or edit that text. The third test pushes group commands and checks which views the chat
 * hides or shows. close releases the connection and clears the single-scheduler hook that the
 * first test installs, since that hook is global.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordelor.common.dao.room.entity.User;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** @-mentioning a member in a group chat; the group notices the chat screen obeys. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @After
    public void close() {
        ConnectionManager.getInstance().release();
        // Setting null gives back the default single scheduler for later tests.
        io.reactivex.plugins.RxJavaPlugins.setSingleSchedulerHandler(null);
    }

    @Test
    public void aPickedMemberIsMentionedAndGetsTheText() throws Exception {
        ChatRig.online();
        Store.User bob = TestServers.newUser();
        ChatMessageFragment chat = mentioning(bob);
        // The send button hands the text to a background thread that reads the mentions, then clears
        // the field (which drops them); here the button waits for that thread, so it reads them first.
        io.reactivex.plugins.RxJavaPlugins.setSingleSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.from(work -> {
            Thread t = new Thread(work);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                // The task runs inside a plain executor, whose execute cannot throw checked
                // exceptions, so the interruption is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }));
        ChatRig.send(chat, "look at this");

        // Waits for a cmd 208 message delivered to the mentioned member.
        Map<String, Object> got = ChatRig.delivered(bob.userNo, m -> ChatRig.cmd(m, 208));
        assertEquals(bob.userNo, got.get("toNo"));
        // The content is "@", the member's nickName, a space and then the typed text.
        assertEquals("@" + bob.profile.get("nickName") + " look at this", got.get("content"));
    }

    /** One backspace at a mention's end takes the whole mention and nothing after it. */
    @Test
    public void oneBackspaceTakesTheMentionOnly() throws Exception {
        ChatRig.online();
        Store.User bob = TestServers.newUser();
        ChatMessageFragment chat = mentioning(bob);
        // The x goes after the mention, so the mention ends one character before the end of the
        // text.
        chat.editText.getText().append("x");
        // mentionEnd is the index of the appended x, so the delete below removes only the one
        // character before it, as a single backspace would.
        int mentionEnd = chat.editText.length() - 1;
        chat.editText.getText().delete(mentionEnd - 1, mentionEnd);
        // Only x is left: removing that one character took the whole mention and nothing after it.
        assertEquals("x", chat.editText.getText().toString());
    }

    @Test
    public void muteAllHidesTheInputAndAKickHidesTheGroupDetails() throws Exception {
        User me = ChatRig.online();
        Store.User owner = TestServers.newUser();
        // The group number is "G" followed by the owner's number, so each test's group is new.
        String groupNo = "G" + owner.userNo;
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(groupNo, MessageType.CMD_GROUP_CHAT_201.getObjectType()));

        // Each push comes from the owner for this group, and waitFor polls because the chat
        // updates the views asynchronously.
        ChatRig.push(me.getUserNo(), 206, owner.userNo, groupNo, "All members muted");
        TestServers.waitFor(() -> chat.noTalkText.getVisibility() == View.VISIBLE);
        // While the mute notice shows, the input view is GONE.
        assertEquals(View.GONE, chat.inputView.getVisibility());
        ChatRig.push(me.getUserNo(), 207, owner.userNo, groupNo, "Mute lifted");
        TestServers.waitFor(() -> chat.inputView.getVisibility() == View.VISIBLE);
        ChatRig.push(me.getUserNo(), 205, owner.userNo, groupNo, "You were removed from the group");
        // After the removal, the toolbar's right icon is INVISIBLE, which keeps its space in the
        // bar.
        TestServers.waitFor(() -> chat.toolBar.getIvRightIcon().getVisibility() == View.INVISIBLE);
    }

    /** The chat of a new group with bob, where "@" is typed and bob picked from the members' list. */
    static ChatMessageFragment mentioning(Store.User bob) throws Exception {
        // The member list passed to the API call holds only the given user's number, and the
        // result map gives the new group's number.
        String groupNo = (String) ((Map<?, ?>) ChatRig.call("010501", "groupMemberNos", bob.userNo)).get("groupNo");
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(groupNo, MessageType.CMD_GROUP_CHAT_201.getObjectType()));
        // Waits until the presenter's member map holds the user, so the picker has someone to
        // list.
        TestServers.waitFor(() -> chat.mMessageMainPresenter.groupUsers.containsKey(bob.userNo));
        chat.editText.setText("@");
        ShadowActivity host = shadowOf(chat.getActivity());
        // Typing "@" makes the chat start the picker for a result, and that request's intent is
        // used to build the picker.
        Intent pick = host.getNextStartedActivityForResult().intent;
        UserListActivity members = Robolectric.buildActivity(UserListActivity.class, pick).setup().get();
        // The list holds exactly one row, the member added when the group was created.
        TestServers.waitFor(() -> members.userAdapter.getData().size() == 1);
        // Clicking position 0 picks that member, and the picker sets its result intent.
        members.userAdapter.getOnItemClickListener().onItemClick(members.userAdapter, null, 0);
        // That result is fed back to the chat as the answer to its request.
        host.receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        return chat;
    }
}
