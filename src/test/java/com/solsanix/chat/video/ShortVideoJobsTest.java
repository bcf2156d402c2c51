/*
 * Robolectric tests that drive the app's short-video screens end to end: the video tab lists, the
 * player and its comment sheet, search, sharing to a chat, publishing, recording or picking a
 * clip, the music sheet, and the user, topic and music pages. Before each test, signIn logs in
 * `me` and creates `other`. Each test seeds data through VideoTests.publish and VideoTests.call,
 * builds real activities or fragments, and acts through clicks or the screens' own listeners. It
 * then polls with waitFor until the screen settles, and checks both the views and the server's
 * records, read back through VideoTests.videosOf or further calls.
 */
package com.solsanix.chat.video;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.AddComWithVideoMessage;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.hbzhou.open.flowcamera.CustomCameraView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchAllActivity;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.adapter.TiktokPlayAdapter;
import com.solsanix.chat.mvp.ui.fragment.HomeVideoListFragment;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import androidx.fragment.app.FragmentPagerAdapter;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;
import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCVideoPickerActivity;
import com.solsanix.chat.mvp.ui.tcvideo.videorecord.TCVideoRecordActivity;
import com.tencent.qcloud.ugckit.module.record.RecordMusicManager;
import com.solsanix.chat.mvp.ui.fragment.VideoFragment;
import com.solsanix.chat.mvp.ui.fragment.VideoListFragment;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.chat.input.VoiceRecorder;
import app.comment.dialog.CommentDeleteConfirmListener;
import app.comment.dialog.CommentLongClickListener;
import app.dialog.FragmentTabAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.Servers;
import stub.api.ApiServer;
import stub.api.ShopState;
import stub.api.Store;
import stub.im.Mailbox;

import static com.solsanix.chat.TestServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The short-video jobs, each through the screens that do it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {
    /**
     * The user returned by VideoTests.login; tests act through the screens as this user, for
     * example deleting its own video and reading its My tab.
     */
    Store.User me;
    /**
     * A second user made by TestServers.newUser in every setup; its videos, comments, profile and
     * mailbox are what `me` views, follows, comments on or shares to.
     */
    Store.User other;

    /**
     * JUnit runs this before every test, so `other` is a new user each time and its videos and
     * follows start empty.
     */
    @Before
    public void signIn() throws Exception {
        me = VideoTests.login();
        other = TestServers.newUser();
    }

    /**
     * The nearby tab must put the near clip first and drop the non-public clip, and the followed
     * tab must show only the two public clips.
     */
    @Test
    public void tabsListNearbyAndFollowedVideosButNotPrivateOnes() throws Exception {
        // The first pair of numbers differs from the pair the near and private clips share; the
        // trailing boolean is false only for the clip that must never appear.
        VideoTests.publish(other, "far clip", 39.90, 116.40, true);
        VideoTests.publish(other, "near clip", 31.2304, 121.4737, true);
        VideoTests.publish(other, "private clip", 31.2304, 121.4737, false);
        // Makes `me` follow `other` through a server call with followUserNo, so that the followed
        // tab at page 0 has something to list.
        VideoTests.call("010213", me, "followUserNo", other.userNo, "type", true);
        VideoFragment tabs = VideoTests.show(VideoFragment.newInstance());
        // Selecting page 2 before reading pageFragments.get(2) lets the pager create that page so
        // it starts loading; waitFor then polls until its adapter exists.
        tabs.mVpVideoContent.setCurrentItem(2);
        VideoListFragment nearby = (VideoListFragment) tabs.pageFragments.get(2);
        // At least two rows, the far and near public clips; the private clip is checked separately
        // below whatever else the list holds.
        waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getData().size() >= 2);
        assertEquals("near clip", nearby.getAdapter().getData().get(0).getContent());
        assertFalse(nearby.getAdapter().getData().stream().anyMatch(v -> "private clip".equals(v.getContent())));

        tabs.mVpVideoContent.setCurrentItem(0);
        VideoListFragment followed = (VideoListFragment) tabs.pageFragments.get(0);
        // Three clips were published but one is not public, so exactly 2 rows are expected here.
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getData().size() == 2);
        // The near clip was published second and is expected at the top.
        assertEquals("near clip", followed.getAdapter().getData().get(0).getContent());
    }

    /**
     * Covers liking from the player, a comment seeded on the server, a reply sent from the sheet,
     * reloading that reply in a fresh sheet, and deleting it.
     */
    @Test
    public void playerLikesAVideoAndItsCommentSheetTakesCommentsAndReplies() throws Exception {
        // play opens the player on this single video and returns once its list has a page.
        ShortVideoActivity player = play(VideoTests.publish(other, "dance", 31.23, 121.47, true));
        // The first child's tag holds its TiktokViewHolder, which exposes the page's like, comment
        // and forward views.
        TiktokPlayAdapter.TiktokViewHolder page = (TiktokPlayAdapter.TiktokViewHolder) player.recyclerView.getChildAt(0).getTag();
        TestServers.click(page.likeText);
        // The item's like flag turning true is the signal that the like round trip ended; only
        // then are the server count and the label checked.
        waitFor(() -> player.videoItems.get(0).isAlreadyLike());
        assertEquals(1, ((Number) VideoTests.videosOf(me, other).get(0).get("likeCount")).intValue());
        assertEquals("1", page.likeText.getText().toString());
        // Each of the three views must carry a ColorDrawable background with some alpha; any other
        // drawable type fails the cast and a null background fails with an exception rather than
        // the message.
        for (View ground : new View[]{page.videoInfo, (View) page.likeText.getParent(), page.getView(R.id.iv_back)}) {
            assertTrue("white texts stand on a dark ground over a missing cover", ((ColorDrawable) ground.getBackground()).getAlpha() > 0);
        }

        // Seeds a comment on this video through a server call made as `other`, so the sheet's
        // first load holds exactly one row.
        VideoTests.call("030404", other, "videoNo", player.videoItems.get(0).getVideoNo(), "content", "Nice moves");
        TestServers.click(page.commentText);
        // The sheet is added to the player's fragment manager under the video's videoNo as its
        // tag, which is how it is found here.
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo()) != null);
        CommentDialogFragment sheet = (CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo());
        waitFor(() -> sheet.commentAdapter != null && sheet.commentAdapter.getData().size() == 1);
        // Pointing the input detector's replyTarget at the first comment makes the next sent
        // message go out as a reply to it rather than as a new comment.
        CommentDialogFragment.getInputDetector(sheet).replyTarget = sheet.commentAdapter.getData().get(0);
        // Feeds the text to the sheet's sender directly, as if typed and sent, with no keyboard
        // input involved.
        sheet.messageSender.onMessageReceived(message("Thanks!"));
        waitFor(() -> sheet.commentAdapter.getData().size() == 2);
        assertEquals("Thanks!", sheet.commentAdapter.getData().get(1).getContent());
        // One comment plus one reply, so the server's commentCount for the video is 2.
        assertEquals(2, ((Number) VideoTests.videosOf(me, other).get(0).get("commentCount")).intValue());

        // A new sheet shows the comment with a row that opens its reply.
        CommentDialogFragment again = CommentDialogFragment.newInstance(null, player.videoItems.get(0), null, null);
        again.show(player.getSupportFragmentManager(), "again");
        waitFor(() -> again.commentAdapter != null && again.commentAdapter.getData().size() == 2);
        VideoCommentItemEntity more = again.commentAdapter.getData().get(1);
        // Row 1 is not the reply itself but a row of item type 2, the collapsed entry that the
        // next click expands.
        assertEquals(2, more.getItemType());
        TestServers.click(again.commentAdapter.getViewByPosition(1, R.id.ll_video_comment_more));
        // Clicking the expand view loads the reply in: the comment, the reply at index 1, then a
        // last row, giving 3.
        waitFor(() -> again.commentAdapter.getData().size() == 3);
        assertEquals("Thanks!", again.commentAdapter.getData().get(1).getContent());
        assertFalse(again.commentAdapter.getData().get(2).isLoadMore());

        // Long-pressing one's own reply offers to delete it (030408).
        again.commentAdapter.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        QMUIBottomSheet menu = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
        new CommentDeleteConfirmListener((CommentLongClickListener) again.itemLongClickListener, again.commentAdapter.getData().get(1))
                .onClick(menu, null, 0, again.getString(R.string.delete));
        // With the reply gone only the comment row is left, and the server's count drops from 2 to
        // 1.
        waitFor(() -> again.commentAdapter.getData().size() == 1);
        assertEquals(1, ((Number) VideoTests.videosOf(me, other).get(0).get("commentCount")).intValue());
    }

    /**
     * A comment's like must not change the like count of the video it is on.
     */
    @Test
    public void likingACommentLeavesTheVideosLikesAlone() throws Exception {
        ShortVideoActivity player = play(VideoTests.publish(other, "solo", 31.23, 121.47, true));
        TiktokPlayAdapter.TiktokViewHolder page = (TiktokPlayAdapter.TiktokViewHolder) player.recyclerView.getChildAt(0).getTag();
        VideoTests.call("030404", other, "videoNo", player.videoItems.get(0).getVideoNo(), "content", "Nice moves");
        TestServers.click(page.commentText);
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo()) != null);
        CommentDialogFragment sheet = (CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo());
        waitFor(() -> sheet.commentAdapter != null && sheet.commentAdapter.getData().size() == 1);
        // Clicks the like icon of the only comment row.
        TestServers.click(sheet.commentAdapter.getViewByPosition(0, R.id.iv_comment_like));
        waitFor(() -> sheet.commentAdapter.getData().get(0).isAlreadyLike());
        // The video's own likeCount is still 0, the value it was published with, even after the
        // comment is liked.
        assertEquals(0, player.videoItems.get(0).getLikeCount());
    }

    /**
     * After the first comment is sent on a video that had none, the list must keep exactly one row
     * even once the list is laid out.
     */
    @Test
    public void firstCommentOnAVideoShowsOnce() throws Exception {
        ShortVideoActivity player = play(VideoTests.publish(other, "quiet", 31.23, 121.47, true));
        TiktokPlayAdapter.TiktokViewHolder page = (TiktokPlayAdapter.TiktokViewHolder) player.recyclerView.getChildAt(0).getTag();
        TestServers.click(page.commentText);
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo()) != null);
        CommentDialogFragment sheet = (CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag(player.videoItems.get(0).getVideoNo());
        // The header text equals the count_x_comment string for 0, which shows the sheet's first,
        // empty page has arrived before anything is sent.
        waitFor(() -> sheet.commentAdapter != null && sheet.mTvCommentCount.getText().toString().equals(sheet.getString(R.string.count_x_comment, 0)));
        sheet.messageSender.onMessageReceived(message("First!"));
        waitFor(() -> sheet.commentAdapter.getData().size() == 1);
        // the sheet lays out its new row; the empty first page was the last, so no page comes again
        sheet.mRvCommentContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.mRvCommentContent.layout(0, 0, 1080, 1920);
        // Once the adapter is no longer loading, the row count is final and must still be 1, not
        // the same comment twice.
        waitFor(() -> !sheet.commentAdapter.isLoading());
        assertEquals(1, sheet.commentAdapter.getData().size());
    }

    /**
     * Pulling the user tab of a search for more must not append the already listed user a second
     * time.
     */
    @Test
    public void searchedUserIsListedOnceWhenTheUserTabIsPulledForMore() throws Exception {
        other.profile.put("nickName", "Zephyrine");
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        // The query is lower case while the stored nickname is capitalised, and the user tab is
        // still expected to fill.
        search.mEtSearch.setText("zephyrine");
        // Fires the editor's search action, the same path as the keyboard's search key.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Page 2 of the search pager is the one whose fragment is userFragment.
        search.mVpSearchContent.setCurrentItem(2);
        waitFor(() -> search.userFragment.getAdapter() != null && !search.userFragment.getAdapter().getData().isEmpty());
        SmartRefreshLayout list = search.userFragment.mSrlSearchUserList;
        // A hand-built upward drag: DOWN at y 800, MOVE to 400, MOVE to 100, UP at 100, all at x
        // 100 and stamped with the same time t; the 700-pixel pull is what asks the list for more.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        ArrayList<View> end = new ArrayList<>();
        // Polls the refresh layout for a view showing "No more data"; the list only grows between
        // polls, so it becomes non-empty once the footer shows that text.
        waitFor(() -> {
            list.findViewsWithText(end, "No more data", View.FIND_VIEWS_WITH_TEXT);
            return !end.isEmpty();
        });
        // After the extra page the user list still holds exactly 1 entry.
        assertEquals(1, search.userFragment.getAdapter().getData().size());
    }

    /**
     * Shares the playing video through the forward menu, the session screen and the friend list,
     * then checks the card in other's mailbox.
     */
    @Test
    public void playerSharesAVideoToAFriendsChat() throws Exception {
        // Starts the IM server whose Mailbox later holds the sent card.
        Servers.startIm();
        // Stores `other` as a friend named Bob, so the friend list has exactly one entry.
        TestServers.storeFriend(other.userNo, "Bob");
        ShortVideoActivity player = play(VideoTests.publish(other, "share me", 31.23, 121.47, true));
        // The forward view opens an AlertDialog list; choosing item 0 here leads on to
        // ShareUserActivity.
        TestServers.click(((TiktokPlayAdapter.TiktokViewHolder) player.recyclerView.getChildAt(0).getTag()).forwardText);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // VideoTests.next takes the activity the player started, expected to be ShareUserActivity.
        ShareUserActivity sessions = VideoTests.next(player, ShareUserActivity.class);
        View friendsEntry = ShareUserActivity.getHeaderView(sessions).findViewById(R.id.stv_user_friend);
        // Waits until the friends entry in the list header is shown and taller than 24 pixels, so
        // the header has been laid out before it is clicked.
        waitFor(() -> friendsEntry.isShown() && friendsEntry.getHeight() > 24);
        TestServers.click(friendsEntry);
        UserListActivity friends = VideoTests.next(sessions, UserListActivity.class);
        waitFor(() -> UserListActivity.getUserAdapter(friends).getData().size() == 1);
        // Invokes the adapter's own item-click listener for position 0, the only friend, instead
        // of tapping a row.
        UserListActivity.getUserAdapter(friends).getOnItemClickListener().onItemClick(UserListActivity.getUserAdapter(friends), null, 0);
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The friend list finishing marks the end of the send, so the mailbox is read only
        // afterwards.
        waitFor(friends::isFinishing);
        // The newest entry in other's mailbox must be a card of the SHARE_VIDEO content type whose
        // content carries this video's videoNo.
        Map<String, Object> card = Mailbox.of(other.userNo).get(Mailbox.of(other.userNo).size() - 1);
        assertEquals(MessageContentType.SHARE_VIDEO.getMsgContentType(), ((Number) card.get("contentType")).intValue());
        assertTrue(String.valueOf(card.get("content")).contains(player.videoItems.get(0).getVideoNo()));
    }

    /**
     * The owner can delete a video from the player's menu, while the server refuses a delete
     * request for someone else's video.
     */
    @Test
    public void ownVideoIsDeletedFromThePlayerButNotAnotherUsersOne() throws Exception {
        ShortVideoActivity player = play(VideoTests.publish(me, "mine", 31.23, 121.47, true));
        TiktokPlayAdapter.TiktokViewHolder page = (TiktokPlayAdapter.TiktokViewHolder) player.recyclerView.getChildAt(0).getTag();
        TestServers.click(page.forwardText);
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // For the user's own video, item 1 of the forward list leads to a confirmation dialog.
        board.getListView().performItemClick(null, 1, 1);
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The player finishes once the delete goes through, after which me's own list is empty.
        waitFor(player::isFinishing);
        assertTrue(VideoTests.videosOf(me, me).isEmpty());

        Map<String, Object> theirs = VideoTests.publish(other, "theirs", 31.23, 121.47, true);
        try {
            // The same kind of server call that deleted the owner's video, now made by `me` for
            // other's video, must throw ApiServer.Fail.
            VideoTests.call("030407", me, "videoNo", theirs.get("videoNo"));
            // fail throws an AssertionError, which the catch below does not take, so an accepted
            // call ends the test as a failure.
            fail("deleted another user's video");
        } catch (ApiServer.Fail refused) {
            // The refusal must carry the code "040701".
            assertEquals("040701", refused.code);
        }
    }

    /**
     * The send screen must upload both files and send the text with its topic, the location, the
     * linked goods and the only-me setting.
     */
    @Test
    public void publishingUploadsTheVideoAndCoverAndSendsTextPlaceAndVisibility() throws Exception {
        // Writes a small video file and a cover file into the app cache; only their paths reach
        // the screen, through the key_video_editer_path and coverpath extras.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "clip.mp4");
        File cover = new File(dir, "clip.jpg");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Files.write(cover.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendVideoActivity.class)
                .putExtra("key_video_editer_path", video.getPath()).putExtra("coverpath", cover.getPath());
        SendVideoActivity screen = Robolectric.buildActivity(SendVideoActivity.class, intent).setup().get();
        // The text, the "#" and the word go in as separate edits, so the text watcher sees each
        // step as typing would produce it and opens the topic list after the "#".
        screen.mEtVideoContent.setText("Sunset walk ");
        screen.mEtVideoContent.getText().append("#");
        screen.mEtVideoContent.getText().append("beach");
        waitFor(() -> screen.topicAdapter != null && screen.topicAdapter.getData().size() > 0);
        // Picks the first topic suggestion through the adapter's own item-click listener.
        screen.topicAdapter.getOnItemClickListener().onItemClick(screen.topicAdapter, null, 0);
        // The commodity picker hands the chosen goods over as it closes.
        AddComWithVideoMessage goods = new AddComWithVideoMessage();
        goods.setItemNo("G1");
        goods.setShoppingTitle("Straw hat");
        // Posting on the default EventBus reaches the screen's subscriber; the label is asserted
        // right away with no waitFor, so the screen must update during this post call.
        EventBus.getDefault().post(goods);
        assertEquals("Straw hat", screen.mTvAddShop.getText().toString());
        // shows checks each of these rows for its label text, so none of them is left blank.
        shows(screen.mStvAddAddress, "Location");
        shows(screen.mStvOnlyMeAble, "Only me");
        shows(screen.mStvSynchCondition, "Also post to Moments");
        // Turns on only-me before sending, which the last assertion relies on.
        TestServers.click(screen.mStvOnlyMeAble);
        TestServers.click(screen.mTvSendVideo);
        // safeVideos is used because this condition runs inside a lambda; waitFor polls until the
        // send has created the video on the server.
        waitFor(() -> !safeVideos(me).isEmpty());
        Map<String, Object> sent = VideoTests.videosOf(me, me).get(0);
        // startsWith rather than equals, so the check covers the typed text and chosen topic and
        // allows anything after them.
        assertTrue(((String) sent.get("content")).startsWith("Sunset walk #beach"));
        assertTrue(((String) sent.get("specialContent")).contains("\"type\":\"1\""));
        // A server topic lookup for "beach" must now find exactly one topic.
        assertEquals(1, ((List<?>) ((Map<?, ?>) VideoTests.call("030303", me, "key", "beach")).get("topicInfos")).size());
        assertEquals("People's Square", sent.get("location"));
        assertEquals("G1", sent.get("itemNo"));
        // Both stored paths start with "files/", a server-side path rather than the local cache
        // paths handed to the screen.
        assertTrue(((String) sent.get("videoPath")).startsWith("files/"));
        assertTrue(((String) sent.get("abbrImg")).startsWith("files/"));
        // `other` must see none of me's videos, because only-me was turned on.
        assertTrue("only-me video shown to others", VideoTests.videosOf(other, me).isEmpty());
    }

    /**
     * Deleting the typed letter after a "#" must leave the topic search list visible rather than
     * closing it.
     */
    @Test
    public void topicListStaysOpenWhenATopicIsErasedBackToItsHash() throws Exception {
        SendVideoActivity screen = Robolectric.buildActivity(SendVideoActivity.class).setup().get();
        // "Walk " is 5 characters, the "#" lands at index 5 and "b" at 6, so the text is 7 long.
        screen.mEtVideoContent.setText("Walk ");
        screen.mEtVideoContent.getText().append("#");
        screen.mEtVideoContent.getText().append("b");
        // Putting the cursor at the end, index 7, makes the delete below act like a backspace over
        // the last letter.
        screen.mEtVideoContent.setSelection(7);
        screen.mEtVideoContent.getText().delete(6, 7);   // backspace over the "b"; the cursor is after "#"
        // The topic list stays VISIBLE with the text back to "Walk #".
        assertEquals(View.VISIBLE, screen.mSrlSearchContent.getVisibility());
    }

    /**
     * Runs the record button twice, once ending in a photo and once in a clip; only the clip may
     * open the send screen, and a clip picked from the gallery must too.
     */
    @Test
    public void recordedOrPickedVideoGoesOnToPublishingButAPhotoDoesNot() throws Exception {
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        for (boolean photo : new boolean[]{true, false}) {
            // Each pass clicks the record button, which must start CameraViewActivity for a
            // result.
            TestServers.click(record.findViewById(R.id.tv_record));
            ShadowActivity.IntentForResult opened = shadowOf(record).getNextStartedActivityForResult();
            assertEquals(CameraViewActivity.class.getName(), opened.intent.getComponent().getClassName());
            // Clearing the started activities keeps this pass's camera intent from being read
            // again by the later checks and by the next pass.
            shadowOf(record).clearNextStartedActivities();
            CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, opened.intent).setup().get();
            // What the capture view reports once it took the photo or recorded the clip.
            Field listener = CustomCameraView.class.getDeclaredField("flowCameraListener");
            listener.setAccessible(true);
            FlowCameraListener captured = (FlowCameraListener) listener.get(camera.cameraView);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), photo ? "shot.jpg" : "clip.mp4");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            // captureSuccess reports a photo and recordSuccess a clip, with the three-byte file
            // written above.
            if (photo) captured.captureSuccess(file);
            else captured.recordSuccess(file);
            // The camera screen finishes as soon as it is told of the capture.
            assertTrue(camera.isFinishing());
            // Hands the camera's result code and intent back to the record screen as the system
            // would on return.
            shadowOf(record).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            if (photo) {
                // The condition is already true, so waitFor returns on its first check; what
                // matters is that no next activity was started for a photo.
                waitFor(() -> true);
                assertEquals(null, shadowOf(record).getNextStartedActivity());
            } else {
                waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
                Intent publish = shadowOf(record).getNextStartedActivity();
                assertEquals(SendVideoActivity.class.getName(), publish.getComponent().getClassName());
                // The clip's path must reach the send screen under key_video_editer_path.
                assertEquals(file.getPath(), publish.getStringExtra("key_video_editer_path"));
            }
        }

        // A video picked from the device's gallery goes on to publishing as well.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.mp4").toPath(), new byte[]{1, 2, 3});
        // Registers Gallery under MediaStore.AUTHORITY, so media-store queries made by the picker
        // return its one row.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        TestServers.click(record.findViewById(R.id.tv_pick));
        ShadowActivity.IntentForResult opened = shadowOf(record).getNextStartedActivityForResult();
        shadowOf(record).clearNextStartedActivities();
        TCVideoPickerActivity picker = Robolectric.buildActivity(TCVideoPickerActivity.class, opened.intent).setup().get();
        // Clicks row 0, the only video, which must finish the picker with a result.
        picker.mLvVideo.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(record).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        // The picked file's path ends up as the send screen's video path.
        assertTrue(shadowOf(record).getNextStartedActivity().getStringExtra("key_video_editer_path").endsWith("holiday.mp4"));
    }

    /**
     * The music sheet's search narrows the list, a cover click previews a track, and a second
     * click on the enter view picks it for recording.
     */
    @Test
    public void musicSheetSearchesPreviewsAndPicksATrackForTheRecording() throws Exception {
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        TestServers.click(record.findViewById(R.id.tv_music));
        // The sheet builds its tab fragments after opening, so it waits for the list to exist
        // before reading tab 0.
        waitFor(() -> record.musicDialog.fragments != null && !record.musicDialog.fragments.isEmpty());
        MusicItemFragment tab = (MusicItemFragment) record.musicDialog.fragments.get(0);
        waitFor(() -> tab.adapter != null && tab.adapter.getData().size() == 2);
        MusicDialogFragment sheet = record.musicDialog;
        sheet.mEtSearch.setText("studio b");
        sheet.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search "studio b" must leave exactly one track, titled "Evening Tone".
        waitFor(() -> MusicDialogFragment.getAdapter(sheet) != null && MusicDialogFragment.getAdapter(sheet).getData().size() == 1);
        assertEquals("Evening Tone", MusicDialogFragment.getAdapter(sheet).getData().get(0).getTitle());
        // The first click on the enter view of row 0 starts work on that track; the test waits for
        // its status to become 3 before the cover click.
        TestServers.click(tab.adapter.getViewByPosition(0, R.id.tv_music_enter));
        waitFor(() -> tab.adapter.getData().get(0).getStatus() == 3);
        TestServers.click(tab.adapter.getViewByPosition(0, R.id.iv_music_cover));
        // The cover click must give the sheet's player that row's load path, which is the preview.
        assertEquals(tab.adapter.getData().get(0).getLoadPath(), sheet.musicPlayer.playPath);
        // A second click on the same enter view, now that the status is 3, picks the track for the
        // recording.
        TestServers.click(tab.adapter.getViewByPosition(0, R.id.tv_music_enter));
        waitFor(() -> RecordMusicManager.getInstance().isChooseMusic());
        assertEquals(tab.adapter.getData().get(0).getTitle(), record.mTvMusicName.getText().toString());
        // The manager's chosen track must carry the row's bgmNo, and the record screen must show
        // its title.
        assertEquals(tab.adapter.getData().get(0).getBgmNo(), RecordMusicManager.getInstance().getMusicInfo().bgmNo);
    }

    /**
     * Closing the music sheet must stop a preview that was playing.
     */
    @Test
    public void closingTheMusicSheetStopsItsPreview() throws Exception {
        // Every track in Robolectric's media player then reports a 60000 ms length and a 0 ms
        // preparation delay, so the preview can start and isPlaying turns true.
        ShadowMediaPlayer.setMediaInfoProvider(track -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        TestServers.click(record.findViewById(R.id.tv_music));
        waitFor(() -> record.musicDialog.fragments != null && !record.musicDialog.fragments.isEmpty());
        MusicItemFragment tab = (MusicItemFragment) record.musicDialog.fragments.get(0);
        waitFor(() -> tab.adapter != null && tab.adapter.getData().size() == 2);
        TestServers.click(tab.adapter.getViewByPosition(0, R.id.tv_music_enter));
        waitFor(() -> tab.adapter.getData().get(0).getStatus() == 3);
        TestServers.click(tab.adapter.getViewByPosition(0, R.id.iv_music_cover));
        VoiceRecorder player = record.musicDialog.musicPlayer;
        assertTrue(player.isPlaying());
        // Clicks the sheet's close view; the player obtained before closing must then stop.
        TestServers.click(record.musicDialog.getView().findViewById(R.id.iv_close));
        waitFor(() -> !player.isPlaying());
    }

    /**
     * With 17 clips the first page of the followed tab shows 10 and a load-more shows the last 7;
     * the user's page first shows 15, then the last 2.
     */
    @Test
    public void loadingMoreShowsAShortLastPageOfFollowedAndOfAUsersVideos() throws Exception {
        for (int i = 0; i < 17; i++) VideoTests.publish(other, "clip " + i, 31.23, 121.47, true);
        VideoTests.call("010213", me, "followUserNo", other.userNo, "type", true);
        VideoFragment tabs = VideoTests.show(VideoFragment.newInstance());
        tabs.mVpVideoContent.setCurrentItem(0);
        VideoListFragment followed = (VideoListFragment) tabs.pageFragments.get(0);
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getData().size() == 10);
        // Calls the list's load-more listener directly with its refresh layout instead of using a
        // drag.
        followed.refreshListener.onLoadMore(followed.mSrlVideoList);
        waitFor(() -> followed.getAdapter().getData().size() == 17);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVideoHomeActivity.class).putExtra("key_data", other.userNo);
        // mFragments index 0 of the user's page is the list of that user's videos.
        HomeVideoListFragment works = (HomeVideoListFragment) Robolectric.buildActivity(FriendVideoHomeActivity.class, intent).setup().get().mFragments.get(0);
        waitFor(() -> works.getVideoAdapter() != null && works.getVideoAdapter().getData().size() == 15);
        works.refreshListener.onLoadMore(works.mSrlFriendVideoList);
        waitFor(() -> works.getVideoAdapter().getData().size() == 17);
    }

    /**
     * A topic page and a music page must each list a video carrying that topic or track.
     */
    @Test
    public void musicAndTopicPagesShowTheirVideos() throws Exception {
        // The sixth argument, "beach", matches the hashtag in the text; the topic lookup below
        // then finds it.
        VideoTests.publish(other, "beach day #beach", 31.23, 121.47, true, "beach");
        // Takes the topicNo of the first topic the server returns for "beach", to open the topic
        // page on it.
        String topicNo = (String) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) VideoTests.call("030303", me, "key", "beach")).get("topicInfos")).get(0)).get("topicNo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicVideoHomeActivity.class).putExtra("key_data", topicNo);
        TopicVideoHomeActivity topic = Robolectric.buildActivity(TopicVideoHomeActivity.class, intent).setup().get();
        waitFor(() -> "beach".contentEquals(topic.mTvTopicName.getText()));
        HomeVideoListFragment hottest = (HomeVideoListFragment) topic.mFragments.get(0);
        waitFor(() -> hottest.getVideoAdapter() != null && hottest.getVideoAdapter().getData().size() == 1);

        // Takes the first track from a server call and publishes a clip as `other` with its bgmNo,
        // through a call given a server-side video path directly.
        List<?> tracks = (List<?>) VideoTests.call("030102", me);
        Map<?, ?> track = (Map<?, ?>) tracks.get(0);
        VideoTests.call("030406", other, "videoPath", "files/tune.mp4", "content", "tune clip", "bgmNo", track.get("bgmNo"));
        intent = new Intent(RuntimeEnvironment.getApplication(), MusicVideoHomeActivity.class).putExtra("key_data", (String) track.get("bgmNo"));
        MusicVideoHomeActivity music = Robolectric.buildActivity(MusicVideoHomeActivity.class, intent).setup().get();
        waitFor(() -> track.get("title").equals(music.mTvMusicName.getText().toString()));
        HomeVideoListFragment withTrack = (HomeVideoListFragment) music.mFragments.get(0);
        // anyMatch rather than a size check, as the music page may list other videos with the same
        // track besides "tune clip".
        waitFor(() -> withTrack.getVideoAdapter() != null && withTrack.getVideoAdapter().getData().stream().anyMatch(v -> "tune clip".equals(v.getContent())));
    }

    /**
     * The user's page must show their name on one line and a shop entry, follow them after
     * confirmation, list their video, and open a chat on the talk button.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userVideoHomeShowsTheProfileAndShopFollowsAndListsTheirVideos() throws Exception {
        VideoTests.publish(other, "their clip", 31.23, 121.47, true);
        // Registers a small shop for `other`, keyed "SS" plus their userNo, in the shop state of
        // the running server; the shop view on the page must then be VISIBLE.
        ShopState.of(TestServers.start()).smallShops.put("SS" + other.userNo, Map.of("userNo", other.userNo, "shopNo", "SS" + other.userNo));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVideoHomeActivity.class).putExtra("key_data", other.userNo);
        FriendVideoHomeActivity home = Robolectric.buildActivity(FriendVideoHomeActivity.class, intent).setup().get();
        waitFor(() -> other.profile.get("nickName").equals(home.mTvUserName.getText().toString()));
        assertEquals(View.VISIBLE, home.mStvShop.getVisibility());
        waitFor(() -> home.mTvUserName.getLineCount() == 1);   // the name on one line, not a letter a line (real text metrics)
        HomeVideoListFragment works = (HomeVideoListFragment) home.mFragments.get(0);
        waitFor(() -> works.getVideoAdapter() != null && works.getVideoAdapter().getData().size() == 1);

        TestServers.click(home.mTvConcern);
        TestServers.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        waitFor(() -> home.mTvConcern.isSelected());
        // The follow is confirmed on the server: a call for other's userNo must answer with status
        // 1.
        assertEquals(1, ((Map<?, ?>) VideoTests.call("010216", me, "followUserNo", other.userNo)).get("status"));

        TestServers.click(home.mTvTalk);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The started chat must carry a SessionEntity whose sessionNo is other's userNo.
        assertEquals(other.userNo, ((SessionEntity) chat.getSerializableExtra("constant_data")).getSessionNo());
    }

    /**
     * Tapping talk and follow before the profile reply arrives must not crash, and the profile
     * must still load.
     */
    @Test
    public void userVideoHomeTakesChatAndFollowTapsBeforeItsProfileArrives() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVideoHomeActivity.class).putExtra("key_data", other.userNo);
        FriendVideoHomeActivity home = Robolectric.buildActivity(FriendVideoHomeActivity.class, intent).setup().get();
        // Clears the page's friend entity, as when nothing has come back from the server yet.
        FriendVideoHomeActivity.setFriendEntity(home, null);   // as before the profile's reply is in
        // Calls the click handler directly for both views, which the test expects to work with no
        // profile present.
        home.onViewClicked(home.mTvTalk);
        home.onViewClicked(home.mTvConcern);
        waitFor(() -> other.profile.get("nickName").equals(home.mTvUserName.getText().toString()));
    }

    /**
     * A clip on the My tab's video page must show its text row.
     */
    @Test
    public void myMomentsAndVideosTabShowsAClipsText() throws Exception {
        VideoTests.publish(me, "my clip", 31.23, 121.47, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 4 of the main pager is the My tab, and page 2 of its inner pager is the video list.
        ViewPager tabs = main.findViewById(R.id.vp_content);
        tabs.setCurrentItem(4);
        MyFragment my = (MyFragment) ((FragmentTabAdapter) tabs.getAdapter()).getItem(4);
        waitFor(() -> my.fragments != null);
        my.mVpVideoContent.setCurrentItem(2);
        ConditionAndVideoFragment mine = (ConditionAndVideoFragment) my.fragments.get(2);
        waitFor(() -> mine.adapter != null && mine.adapter.getData().size() == 1);
        // Measures and lays out the list at 1080 by 1920, so its first row exists and its views
        // can be checked.
        mine.mRvLive2Content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mine.mRvLive2Content.layout(0, 0, 1080, 1920);
        View row = mine.mRvLive2Content.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_recycler_content).getVisibility());
    }

    /**
     * Tapping the second clip on the My tab must open the player on that clip, not the first.
     */
    @Test
    public void aVideoBelowTheFirstOnTheMyTabOpensInThePlayer() throws Exception {
        VideoTests.publish(me, "older", 31.23, 121.47, true);
        VideoTests.publish(me, "newer", 31.23, 121.47, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.tab_me);
        MyFragment my = (MyFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).getItem(4);
        my.mVpVideoContent.setCurrentItem(2);
        ConditionAndVideoFragment videos = (ConditionAndVideoFragment) my.fragments.get(2);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getData().size() == 2);

        // A bare view given the id iv_video_image is passed to the adapter's child-click listener
        // for row 1; the test relies on the listener acting on the view's id.
        View cover = new View(main);
        cover.setId(R.id.iv_video_image);
        videos.getAdapter().getOnItemChildClickListener().onItemChildClick(videos.getAdapter(), cover, 1);
        // The player's start extra holds the list and an index; the item at that index must be row
        // 1's clip.
        ShortVideoParamEntity opened = shadowOf(main).getNextStartedActivity().getParcelableExtra(ShortVideoActivity.EXTRA_KEY_DATA);
        assertEquals(videos.getAdapter().getData().get(1).getContent(), opened.getVideoItemEntities().get(opened.getIndex()).getContent());
    }

    /**
     * A hot search word must lead to the video and topic; the labels must not be blank, and "more
     * videos" must switch to the video tab.
     */
    @Test
    public void searchShowsHotWordsAndFindsUsersVideosAndTopics() throws Exception {
        VideoTests.publish(other, "street breakdance #breakdance", 31.23, 121.47, true, "breakdance");
        // A server call as `other` with the key "breakdance", after which the hot-word row is
        // expected to hold a view tagged with that word.
        VideoTests.call("030304", other, "key", "breakdance");
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        waitFor(() -> search.mLlSearchHot.findViewWithTag("breakdance") != null);
        // Hot words are found by their tag, which equals the word; the click runs the search.
        TestServers.click(search.mLlSearchHot.findViewWithTag("breakdance"));
        waitFor(() -> search.allFragment.videoAdapter.getData().size() == 1 && search.allFragment.topicAdapter.getData().size() == 1);
        assertEquals("street breakdance #breakdance", search.allFragment.videoAdapter.getData().get(0).getContent());
        shows(search.mStvSearchHistoryTitle, "Search history");
        shows(search.mStvSearchHotTitle, "Hot searches");
        shows(search.allFragment.mStvUserMore, "Users");
        shows(search.allFragment.mStvVideoMore, "Videos");
        shows(search.allFragment.mStvTopicMore, "Topics");
        shows(search.allFragment.mRvSearchAllTopic, "0 plays");   // its one video has not been played
        TestServers.click(search.allFragment.mStvVideoMore);
        waitFor(() -> search.videoFragment.getAdapter().getData().size() == 1);
        // The video "more" button switches the search pager to page 1, the video tab.
        assertEquals(1, search.mVpSearchContent.getCurrentItem());
    }

    // ---- helpers ----

    /** A row's words, so that it doesn't show blank. */
    static void shows(View row, String words) {
        // findViewsWithText walks the whole subtree; a TextView matches when its text contains the
        // words, ignoring case, so labels are matched by part of their text.
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        // Fails with the missing words as the message when no view in the row shows them.
        assertFalse(words, found.isEmpty());
    }

    /** The device's media store as the gallery picker reads it (path, name, duration): one video. */
    public static class Gallery extends TestServers.QueryOnlyProvider {
        /**
         * Ignores the uri, selection, arguments and sort order and returns the one row every time.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row's values are positional: the path, the name, then 3000L for the duration, so
            // the projection must ask for exactly these three columns in this order, or addRow
            // throws.
            MatrixCursor videos = new MatrixCursor(projection);
            videos.addRow(new Object[]{new File(getContext().getCacheDir(), "holiday.mp4").getPath(), "holiday.mp4", 3000L});
            return videos;
        }
    }

    /**
     * Opens ShortVideoActivity on a single video given as the server's map and waits until the
     * player has a page, so callers can read getChildAt(0) at once.
     */
    ShortVideoActivity play(Map<String, Object> video) throws Exception {
        ShortVideoParamEntity param = new ShortVideoParamEntity();
        ArrayList<VideoItemEntity> items = new ArrayList<>();
        // Round-trips the map through Gson, so that its keys fill the VideoItemEntity fields of
        // the same name.
        items.add(new Gson().fromJson(new Gson().toJson(video), VideoItemEntity.class));
        param.setVideoItemEntities(items);
        // Index 0 is the only item, so the player starts on this video.
        param.setIndex(0);
        param.setType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class).putExtra(ShortVideoActivity.EXTRA_KEY_DATA, param);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        // Waiting for a child means the recycler view has bound the first page before the player
        // is returned.
        waitFor(() -> player.recyclerView.getChildCount() > 0);
        return player;
    }

    /**
     * Wraps VideoTests.videosOf so it can stand inside a waitFor condition; a failing lookup comes
     * out as an AssertionError carrying the cause.
     */
    List<Map<String, Object>> safeVideos(Store.User user) {
        try {
            return VideoTests.videosOf(user, user);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A MessageInfo with only its content set, which is all the comment sheet's sender gets in
     * these tests.
     */
    static MessageInfo message(String text) {
        MessageInfo info = new MessageInfo();
        info.setContent(text);
        return info;
    }
}
