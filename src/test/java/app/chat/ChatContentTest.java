/*
 * Drives the chat screen's function panel under Robolectric as a user would. tapFunction opens the
 * panel, taps an entry and captures the picker activity it starts. Each test feeds that picker a
 * result, then ChatRig.delivered waits until the friend's Mailbox holds the matching message.
 * Every test first signs in through ChatRig.online, and close ends the connection afterward.
 */
package app.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.chat.listener2.ChatMessageFragment;
import app.im.client.ConnectionManager;
import stub.api.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the chat's function panel sends besides text: a contact card, a picked file, a photo. */
@RunWith(RobolectricTestRunner.class)
public class ChatContentTest {

    @After
    public void close() {
        // Ends the IM connection opened by ChatRig.online, after every test.
        ConnectionManager.getInstance().release();
    }

    /** Opens the panel with the + button and taps its entry titled title; returns what that started for a result. */
    static Intent tapFunction(ChatMessageFragment chat, String title) throws Exception {
        TestServers.click(chat.addButton);
        ChatFunctionFragment panel = chat.functionFragment;
        // The panel's function list is filled in later, so wait for it before searching.
        TestServers.waitFor(() -> ChatFunctionFragment.getFunctions(panel) != null);
        BaseQuickAdapter adapter = panel.adapter;
        // Linear search by title; if no entry matches, get(i) runs past the end and throws
        // IndexOutOfBoundsException.
        int i = 0;
        while (!title.equals(ChatFunctionFragment.getFunctions(panel).get(i).getTitle())) i++;
        // Calls the adapter's item listener directly with a null view, as a tap on row i would.
        adapter.getOnItemClickListener().onItemClick(adapter, null, i);
        // Robolectric records started activities instead of running them, so this is the intent of
        // the picker this entry started for a result.
        return shadowOf(chat.getActivity()).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aPickedContactCardReachesTheFriend() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        Store.User carded = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));

        // The contact-card entry opens a user picker whose request intent is fed a result below.
        Intent pick = tapFunction(chat, chat.getString(R.string.name_card));
        FriendEntity picked = new FriendEntity();
        picked.setUserNo(carded.userNo);
        picked.setNickName("carded");
        // The result code is SelectType.sendCard's ordinal rather than RESULT_OK, and the picked
        // FriendEntity comes back under "keyData".
        shadowOf(chat.getActivity()).receiveResult(pick, SelectUserActivity.SelectType.sendCard.ordinal(), new Intent().putExtra("keyData", picked));
        // Confirms the send in the dialog that appears once the card is picked.
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));

        // Waits for a message to the friend with cmd 101 and contentType 5, whose content must
        // contain the carded user's number.
        Map<String, Object> card = ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 101) && ((Number) m.get("contentType")).intValue() == 5);
        assertTrue(String.valueOf(card.get("content")).contains(carded.userNo));
    }

    @Test
    public void aPickedFileIsUploadedAndSent() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "minutes.txt");
        // Writes the 12 UTF-8 bytes of "twelve bytes" to a file in the app's cache directory.
        Files.write(file.toPath(), "twelve bytes".getBytes(StandardCharsets.UTF_8));

        Intent pick = tapFunction(chat, chat.getString(R.string.file));
        shadowOf(chat.getActivity()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // Waits for cmd 101 with contentType 4, whose content must name the picked file.
        Map<String, Object> sent = ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 101) && ((Number) m.get("contentType")).intValue() == 4);
        assertTrue(String.valueOf(sent.get("content")).contains("minutes.txt"));
    }

    @Test
    public void aFileFromTheDocumentPickerIsUploadedAndSent() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/agenda.txt");
        // Robolectric's content resolver serves these bytes for the content Uri, and there is no
        // file behind it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream("twelve bytes".getBytes(StandardCharsets.UTF_8)));

        Intent pick = tapFunction(chat, chat.getString(R.string.file));
        shadowOf(chat.getActivity()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(document));

        Map<String, Object> sent = ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 101) && ((Number) m.get("contentType")).intValue() == 4);
        // The sent content must carry agenda.txt, the Uri's last path segment.
        assertTrue(String.valueOf(sent.get("content")).contains("agenda.txt"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndSent() throws Exception {
        ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            // A 4×4 ARGB_8888 bitmap saved as PNG gives a real image file to upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants WRITE_EXTERNAL_STORAGE to the app before the photo entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent pick = tapFunction(chat, chat.getString(R.string.photo));
        // Matisse's result extras carry the selected paths (one here) and the original-image flag
        // set to true.
        shadowOf(chat.getActivity()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath())))
                .putExtra(MatisseActivity.EXTRA_RESULT_ORIGINAL_ENABLE, true));

        // Waits for cmd 101 with contentType 1; its content must contain "files/".
        Map<String, Object> sent = ChatRig.delivered(friend.userNo, m -> ChatRig.cmd(m, 101) && ((Number) m.get("contentType")).intValue() == 1);
        assertTrue(String.valueOf(sent.get("content")).contains("files/"));
    }
}
