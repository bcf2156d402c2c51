/*
 * Runs message actions on the chat screen under Robolectric: each test sends texts through
 * ChatRig, long-presses a row, calls the fragment's menu listener with a RoboMenuItem and then
 * follows the dialogs and screens that action opens. Results are checked in three places: what the
 * IM server delivers, the adapter's rows and the rows the database holds for the session.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.friend.ForwardUserActivity;
import com.solsanix.chat.mvp.ui.adapter.ForwardUserAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Revoking a message, deleting the ones picked in multi-select and forwarding one, on the chat screen. */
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
        // send returns the row the message became, which the test then long-presses.
        ContentMessage sent = ChatRig.send(chat, "take this back");

        // The long press opens the message menu; the listener below is called directly, with no
        // popup laid out.
        ChatRig.view(chat, sent, R.id.tv_message).performLongClick();
        chat.mOnMenuItemClickListener.onMenuItemClick(new RoboMenuItem(R.id.forward));

        // Waits for a cmd 103 frame to the friend whose content holds the sent message's id.
        ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 103) && String.valueOf(m.get("content")).contains(sent.getMsgId()));
        // The same ContentMessage object is updated in place, so its cmd changes without reloading
        // the list.
        TestServers.waitFor(() -> sent.getCmd() == 103);
        assertTrue(sent.getContent().contains("recalled"));
    }

    @Test
    public void selectedMessagesAreDeletedFromTheChatAndTheDatabase() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage first = ChatRig.send(chat, "first");
        ContentMessage second = ChatRig.send(chat, "second");
        ContentMessage kept = ChatRig.send(chat, "kept");

        ChatRig.view(chat, first, R.id.tv_message).performLongClick();
        // The more item puts the chat into multi-select, where a tap on a row's bubble toggles it.
        chat.mOnMenuItemClickListener.onMenuItemClick(new RoboMenuItem(R.id.more));
        View bubble = ChatRig.view(chat, first, R.id.message_layout), text = ChatRig.view(chat, first, R.id.tv_message);
        // The text must be more than one pixel tall and the bubble at least as tall, so the clicks
        // below land on a row that shows its message.
        assertTrue("the row's tap target holds its message", text.getHeight() > 1 && bubble.getHeight() >= text.getHeight());
        bubble.performClick();
        ChatRig.view(chat, second, R.id.message_layout).performClick();
        TestServers.click(chat.deleteButton);
        // The deletion asks for confirmation in a dialog; its confirm button carries it out.
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The deletion edits the list on the single scheduler; the list is read once it is done.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait();

        // Waits for both picked rows to leave the adapter; the kept one must still be there.
        TestServers.waitFor(() -> ChatRig.row(chat, "first") == null && ChatRig.row(chat, "second") == null);
        assertTrue(ChatRig.row(chat, "kept") != null);
        List<ContentMessage> stored = ChatRig.io(() -> UserDatabase.getInstance().getGroupUserDao()
                .queryMessagesBefore(friend.userNo, me.getId(), Long.MAX_VALUE, 20));
        // One row left in the database: of three sent, two were deleted.
        assertEquals(1, stored.size());
        assertEquals(kept.getContent(), stored.get(0).getContent());
    }

    @Test
    public void aMessageTappedTwiceInMultiSelectIsNotDeleted() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage first = ChatRig.send(chat, "first");
        ContentMessage second = ChatRig.send(chat, "second");

        ChatRig.view(chat, first, R.id.tv_message).performLongClick();
        chat.mOnMenuItemClickListener.onMenuItemClick(new RoboMenuItem(R.id.more));
        ChatRig.view(chat, first, R.id.message_layout).performClick();
        ChatRig.view(chat, second, R.id.message_layout).performClick();
        // The second tap on the same row unselects it, so only "first" is deleted.
        ChatRig.view(chat, second, R.id.message_layout).performClick();
        TestServers.click(chat.deleteButton);
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        TestServers.waitFor(() -> ChatRig.row(chat, "first") == null);
        List<ContentMessage> stored = ChatRig.io(() -> UserDatabase.getInstance().getGroupUserDao()
                .queryMessagesBefore(friend.userNo, me.getId(), Long.MAX_VALUE, 20));
        assertEquals(1, stored.size());
        assertEquals("second", stored.get(0).getContent());
    }

    @Test
    public void aMessageIsForwardedToAnotherChat() throws Exception {
        ChatRig.online();
        Store.User from = TestServers.newUser();
        Store.User to = TestServers.newUser();
        ChatRig.tab();
        // Sending to the target first gives that user a session, so it appears on the forward
        // screen.
        ChatRig.send(ChatRig.chat(ChatRig.session(to.userNo, 1)), "hello");
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(from.userNo, 1));
        ContentMessage sent = ChatRig.send(chat, "worth passing on");

        ChatRig.view(chat, sent, R.id.tv_message).performLongClick();
        chat.mOnMenuItemClickListener.onMenuItemClick(new RoboMenuItem(R.id.transmit));
        // The forward item starts the session picker for a result; its intent is taken from the
        // shadow and the picker is built from it by hand.
        Intent pick = shadowOf(chat.getActivity()).getNextStartedActivityForResult().intent;
        ForwardUserActivity sessions = Robolectric.buildActivity(ForwardUserActivity.class, pick).setup().get();
        // The adapter appears only once sessions load, so the test waits for it.
        TestServers.waitFor(() -> ForwardUserActivity.getAdapter(sessions) != null);
        ForwardUserAdapter adapter = ForwardUserActivity.getAdapter(sessions);
        int target = 0;
        while (!to.userNo.equals(adapter.getData().get(target).getSessionNo())) target++;
        // Calls the item click listener directly, with a null view and the found position.
        adapter.getOnItemClickListener().onItemClick(adapter, null, target);
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));

        // The forward has worked once the IM server delivers the text to the target.
        ChatRig.delivered(to.userNo, m -> "worth passing on".equals(m.get("content")));
    }
}
