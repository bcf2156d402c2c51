/*
 * Drives the chat screens end to end under Robolectric: each test signs in through ChatRig.online,
 * makes a friend with TestServers.newUser, opens a session's chat and then checks what reaches the
 * IM server, the database or the view tree. One test writes raw frames over a loopback socket as a
 * second client of the friend's; another blocks RxJava's single scheduler to order database work
 * against the activity's teardown.
 */
package app.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.chat.listener2.ChatMessageFragment;
import app.comment.dialog.StrangerMessageDialogFragment;
import app.im.client.ConnectionManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A text typed on the chat screen goes over the long connection to the other user; the emoji button swaps panel and keyboard without the list jumping. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @After
    public void close() {
        // Runs after every test, pass or fail, so no test starts with the connection the one
        // before it opened.
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aTypedTextReachesTheOtherUser() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        // The session is built from the friend's number and the single-chat type's object type.
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, MessageType.CMD_SINGLE_CHAT_101.getObjectType()));

        ChatRig.send(chat, "hello over the wire");

        // Waits until the IM server records a message to the friend whose content field equals the
        // typed text.
        ChatRig.delivered(friend.userNo, m -> "hello over the wire".equals(m.get("content")));
        // Rows are read through ChatRig.io; the bound Long.MAX_VALUE takes in every send time, and
        // the limit of 20 is more than the one row needed.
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
        // Runs the main looper's pending work so the list holds its rows before they are counted;
        // the bound is strict, so three children are not enough.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.contentList.getChildCount() > 3);
    }

    @Test
    public void textsThatAFriendSendsInOneMillisecondShowInOrder() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        // The sign-in frame below presents this same token, so the server takes the socket as the
        // friend.
        friend.token = "ANNSPHONE";
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));

        // The friend's phone signs in, then sends two texts in one write until the stand-in stamps a pair with one send date.
        try (Socket phone = new Socket(InetAddress.getLoopbackAddress(), ImServer.current().port())) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(phone.getOutputStream()));
            frame(out, friend.userNo, me.getUserNo(), "\"cmd\":1,\"token\":\"ANNSPHONE\"");
            ContentMessage[] pair = new ContentMessage[2];
            // Each round sends two new texts and waits for both rows; the loop ends only once a
            // pair carries one send date. pair[0] == null is tested first so the first round reads
            // no date from null. For example, if "text 0" and "text 1" get different dates, the
            // next round sends "text 2" and "text 3".
            for (int i = 0; pair[0] == null || pair[0].getSendDate() != pair[1].getSendDate(); i += 2) {
                String first = "text " + i, second = "text " + (i + 1);
                frame(out, friend.userNo, me.getUserNo(), "\"cmd\":101,\"content\":\"" + first + "\"");
                frame(out, friend.userNo, me.getUserNo(), "\"cmd\":101,\"content\":\"" + second + "\"");
                // Both frames leave in one flush, so the server reads them back to back.
                out.flush();
                // The assignments inside the condition keep the two rows for the loop test and for
                // the final assertion.
                TestServers.waitFor(() -> (pair[0] = ChatRig.row(chat, first)) != null && (pair[1] = ChatRig.row(chat, second)) != null);
            }
            List<ContentMessage> rows = chat.mMessageAdapter.getData();
            // waitFor has found both rows, so neither index is -1; the text sent first must sit
            // above the other even with equal send dates.
            assertTrue(rows.indexOf(pair[0]) < rows.indexOf(pair[1]));
        }
    }

    @Test
    public void closingAChatBeforeItsHistoryArrivesLeavesNoLateCallback() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber, such as one from a disposed stream,
        // go into this list instead of the default handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The database thread is held while the screen opens and closes, so its loads finish after it.
            CountDownLatch held = new CountDownLatch(1);
            // RxJava's single scheduler runs its tasks one at a time in order, so this blocked
            // task keeps every later single-scheduler task waiting until countDown.
            Schedulers.single().scheduleDirect(() -> {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                    .putExtra(MessageActivity.CONSTANT_DATA, ChatRig.session(friend.userNo, MessageType.CMD_SINGLE_CHAT_101.getObjectType()));
            // The whole lifecycle, through destroy, finishes while the latch is still held.
            Robolectric.buildActivity(MessageActivity.class, intent).setup().pause().stop().destroy();
            held.countDown();
            // The session's details come back first and start the first history page; both end on the main thread.
            for (int round = 0; round < 2; round++) {
                boolean[] drained = {false};
                Schedulers.single().scheduleDirect(() -> drained[0] = true);
                TestServers.waitFor(() -> drained[0]);
            }
        } finally {
            // null restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        // The failure message lists the caught errors.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theEmojiButtonHoldsAStrangerChatsListWhenItPutsTheKeyboardAway() throws Exception {
        ChatRig.online();
        Store.User stranger = TestServers.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StrangerMessageDialogFragment sheet = StrangerMessageDialogFragment.newInstance(ChatRig.session(stranger.userNo, MessageType.CMD_SINGLE_CHAT_101.getObjectType()));
        sheet.show(main.getSupportFragmentManager(), "stranger");
        // Lets the dialog's fragment transaction run so strangerFragment has a view to search.
        shadowOf(Looper.getMainLooper()).idle();
        View emoji = sheet.strangerFragment.getView().findViewById(R.id.emotion_button);
        View field = sheet.strangerFragment.getEditText();
        // The assertions read weight from this captured object, so they see only changes made to
        // it in place.
        LinearLayout.LayoutParams list = (LinearLayout.LayoutParams) sheet.strangerFragment.getRvContent().getLayoutParams();

        // From a closed panel and keyboard, as after a send, the first tap opens the panel, the second swaps it for the keyboard, the third swaps them back.
        sheet.strangerFragment.mDetector.resetEmotion();
        emoji.performClick();
        emoji.performClick();
        // Lets work posted with a delay of up to 300 ms run before the third tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        emoji.performClick();
        assertEquals(0f, list.weight, 0f);

        // A tap on the field swaps the open panel for the keyboard as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A lone ACTION_UP at (0, 0), with no ACTION_DOWN before it, is dispatched as the tap.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        emoji.performClick();
        assertEquals(0f, list.weight, 0f);
    }

    /** Writes one frame of the IM wire (int 118, length, JSON) as a client sends it, with a seq that is no number. */
    static void frame(DataOutputStream out, String fromNo, String toNo, String fields) throws IOException {
        // fields is pasted in as-is, so it must be JSON members without braces; the texts used
        // here hold no quote that would need escaping.
        byte[] body = ("{" + fields + ",\"seq\":\"a" + System.nanoTime() + "\",\"contentType\":0,\"fromNo\":\"" + fromNo + "\",\"toNo\":\"" + toNo + "\"}").getBytes(StandardCharsets.UTF_8);
        out.writeInt(118);
        // The length counts UTF-8 bytes, not characters; DataOutputStream writes each int
        // big-endian in four bytes.
        out.writeInt(body.length);
        out.write(body);
    }
}
