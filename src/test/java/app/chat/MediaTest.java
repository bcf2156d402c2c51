/*
 * Checks media messages on the chat screen under Robolectric: receive writes a file into the HTTP
 * server's directory, pushes a message pointing at it over the IM server and waits for its row,
 * and each test then taps or records and checks files, the database or the view. The Microphone
 * shadow replaces AudioRecord's native calls for every test in the class, and its static busy flag
 * is reset after each test. For recording, the test writes each segment's bytes itself to the path
 * the recorder's shadow reports.
 */
package app.chat;

import android.Manifest;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.chat.FullImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.chat.input.VoiceRecorder;
import app.chat.listener2.ChatMessageFragment;
import app.core.common.callback.LifeCycleListener;
import app.im.client.ConnectionManager;
import stub.Servers;
import stub.api.ApiServer;
import stub.api.Store;
import stub.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A received file is downloaded on a tap and opened on the next; a received image opens full screen, and a swipe there pauses the page left; a received voice is downloaded and its local path kept for playing; a voice held to talk in two segments goes out whole, and holding to talk with a busy microphone neither crashes nor keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaTest.Microphone.class)
public class MediaTest {

    @After
    public void close() {
        // Reset so the next test gets a working microphone.
        Microphone.busy = false;
        ConnectionManager.getInstance().release();
    }

    /** A file hosted by the HTTP stand-in (as an upload leaves it) and sent by from as a message of the given type. */
    static ContentMessage receive(ChatMessageFragment chat, User me, Store.User from, int contentType, String name) throws Exception {
        // The private files field of ApiServer holds the directory the server serves from; it is
        // read by reflection.
        java.lang.reflect.Field files = ApiServer.class.getDeclaredField("files");
        files.setAccessible(true);
        // "twelve bytes" is 12 bytes in UTF-8, matching the length field in the message content
        // below and the file size checked later.
        Files.write(((Path) files.get(Servers.api)).resolve(name), "twelve bytes".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", 101);
        m.put("fromNo", from.userNo);
        m.put("toNo", me.getUserNo());
        m.put("contentType", contentType);
        // The content is JSON inside a string; name goes in without escaping, so it must hold no
        // quote.
        m.put("content", "{\"url\":\"files/" + name + "\",\"name\":\"" + name + "\",\"length\":12}");
        ImServer.push(me.getUserNo(), m);
        ContentMessage[] row = new ContentMessage[1];
        // Every row is scanned and the last one whose content holds the name is kept; each
        // caller's name carries the friend's number, so it matches only this message.
        TestServers.waitFor(() -> {
            for (ContentMessage c : chat.mMessageAdapter.getData()) {
                if (c.getContent() != null && c.getContent().contains(name)) row[0] = c;
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void aTappedFileIsDownloadedThenOpened() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage file = receive(chat, me, friend, MessageContentType.FILE.getMsgContentType(), "notes" + friend.userNo + ".txt");

        // The first tap starts the download.
        ChatRig.view(chat, file, R.id.ll_file_content).performClick();

        java.io.File saved = new java.io.File(app.constants.AppConstants.getFileDir(), file.getFileEntity().getName());
        // Done once the presenter has no download task left; the saved file is then read byte for
        // byte.
        TestServers.waitFor(() -> chat.mMessageMainPresenter.downloadTasks.isEmpty());
        assertEquals("twelve bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The second tap, with the file now saved, starts a viewing activity, which
        // getNextStartedActivity returns.
        ChatRig.view(chat, file, R.id.ll_file_content).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, open.getAction());
    }

    @Test
    public void aReceivedImageOpensFullScreen() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage image = receive(chat, me, friend, MessageContentType.IMAGE.getMsgContentType(), "photo" + friend.userNo + ".png");

        ChatRig.view(chat, image, R.id.iv_image).performClick();

        // The tap shows the image viewer inside the chat screen.
        assertEquals(android.view.View.VISIBLE, chat.imageWatcher.getVisibility());
    }

    @Test
    public void swipingToTheNextImagePausesThePageLeft() {
        // Two empty entries are enough to give the pager two pages.
        ArrayList<FileEntity> images = new ArrayList<>();
        images.add(new FileEntity());
        images.add(new FileEntity());
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FullImageActivity.class).putParcelableArrayListExtra("images", images);
        FullImageActivity screen = org.robolectric.Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        int[] paused = {0};
        // The listener sits on the first page's fragment, the one the swipe leaves.
        screen.fragments.get(0).addLifeCycleListener(new LifeCycleListener() {
            @Override
            public void onPause() {
                paused[0]++;
            }
        });

        screen.imagesPager.setCurrentItem(1);

        // Exactly one pause: the swipe pauses the left page once, not again.
        assertEquals(1, paused[0]);
    }

    @Test
    public void aReceivedVoiceIsDownloadedAndItsPathKept() throws Exception {
        User me = ChatRig.online();
        Store.User friend = TestServers.newUser();
        ChatRig.tab();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(friend.userNo, 1));
        ContentMessage voice = receive(chat, me, friend, MessageContentType.VOICE.getMsgContentType(), "voice" + friend.userNo + ".amr");
        // Waits for the row to get an id before going on.
        TestServers.waitFor(() -> voice.getId() != null);

        // The row's view is only looked up, not clicked, so the download checked below starts
        // without a tap.
        ChatRig.view(chat, voice, R.id.voice_receiver_image);

        TestServers.waitFor(() -> voice.getFileEntity().getLocalityPath() != null);
        String path = voice.getFileEntity().getLocalityPath();
        // 12 bytes, the size receive wrote.
        assertEquals(12, new java.io.File(path).length());
        // The stored message content, read back through ChatRig.io, must contain the same local
        // path.
        assertTrue(ChatRig.io(() -> UserDatabase.getInstance().getGroupUserDao().findByMsgId(voice.getMsgId()).getContent()).contains(path));
    }

    /** The chat screen of a new friend in voice mode, with storage mounted and the microphone allowed. */
    static ChatMessageFragment voiceChat() throws Exception {
        ChatRig.online();
        ChatMessageFragment chat = ChatRig.chat(ChatRig.session(TestServers.newUser().userNo, 1));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The voice button switches the input to hold-to-talk, which the touch helpers below act
        // on.
        TestServers.click(chat.voiceButton);
        return chat;
    }

    static void touch(ChatMessageFragment chat, int action) {
        // Down time and event time 0 at (0, 0); only the action matters to these tests.
        chat.voiceText.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void aVoiceRecordedInTwoSegmentsGoesOutWhole() throws Exception {
        ChatMessageFragment chat = voiceChat();
        VoiceRecorder voice = VoiceRecorder.getInstance(chat.getActivity());
        touch(chat, MotionEvent.ACTION_DOWN);
        // The recorder writes its segments as ADTS streams, which join byte for byte.
        assertEquals(MediaRecorder.OutputFormat.AAC_ADTS, shadowOf(voice.recorder).getOutputFormat());
        // The test writes the first segment's bytes itself at the path the recorder was given.
        Files.write(Paths.get(shadowOf(voice.recorder).getOutputPath()), "first segment ".getBytes(StandardCharsets.UTF_8));
        voice.stopRecording();
        voice.stopRecording();
        // After the stop calls the recorder reports a new output path, which gets the second
        // segment; "first segment " ends in a space, so the two 14-byte pieces join into the
        // 28-byte text asserted at the end.
        Files.write(Paths.get(shadowOf(voice.recorder).getOutputPath()), "second segment".getBytes(StandardCharsets.UTF_8));
        // The recorder counts the time by the wall clock's seconds.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        // Lifting the finger ends the hold and sends the voice.
        touch(chat, MotionEvent.ACTION_UP);

        ContentMessage[] sent = new ContentMessage[1];
        // The last voice row in the list is the one sent.
        TestServers.waitFor(() -> {
            for (ContentMessage c : chat.mMessageAdapter.getData()) {
                if (c.getContentType() == MessageContentType.VOICE.getMsgContentType()) sent[0] = c;
            }
            return sent[0] != null;
        });
        assertEquals("first segment second segment", new String(Files.readAllBytes(Paths.get(sent[0].getFileEntity().getLocalityPath())), StandardCharsets.UTF_8));
    }

    /** The device's microphone: the check's recorder gets a buffer that fits its stereo frames; while another app holds it, the recorder fails its setup and stays uninitialized. */
    @Implements(AudioRecord.class)
    public static class Microphone {
        static boolean busy;
        static int released;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            // 4096 bytes for any rate, channel mask and format.
            return 4096;
        }

        @Implementation
        protected int native_setup(Object record, Object attributes, int[] sampleRate, int channelMask, int indexMask, int format, int size, int[] session, Parcel source, long nativeRecord, int historyMs, int halFlags) {
            // -1 makes the setup fail; 0 lets it succeed.
            return busy ? -1 : 0;
        }

        @Implementation
        protected void native_release() {
            // Counts releases for the whole class; the busy test resets it to 0 before it counts.
            released++;
        }
    }

    @Test
    public void holdingToTalkWithABusyMicrophoneReleasesIt() throws Exception {
        ChatMessageFragment chat = voiceChat();
        // Set before the touch so the recorder made on ACTION_DOWN fails its setup.
        Microphone.busy = true;
        Microphone.released = 0;

        touch(chat, MotionEvent.ACTION_DOWN);

        // Exactly one release: the failed recorder is released once.
        assertEquals(1, Microphone.released);
    }
}
