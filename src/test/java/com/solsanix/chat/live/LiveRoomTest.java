/*
 * Drives the live room screens end to end against stub API and IM servers: the home list and class
 * pages, watching a room, buying gifts, the in-room chat, hosting with beauty filters, and the
 * income and consumption ranks. setUp gives every test one anchor with a live room in class 1 and
 * a second user, "me". The app's shared login singletons are set to "me", so screens built in a
 * test act as that viewer. Server-side calls through live() create the state, the UI is driven
 * through Robolectric, and stub maps such as LiveCodes.rooms and AccountCodes.coins are then read
 * to check what the server recorded.
 */
package com.solsanix.chat.live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.activity.LiveActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveAnchorActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveClassActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveConsumeRankActivity;
import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.solsanix.chat.mvp.ui.live.fragment.LiveConsumeRankFragment;
import com.solsanix.chat.mvp.ui.live.fragment.LiveHomeFragment;
import com.solsanix.chat.mvp.ui.live.views.LiveTxPushViewHolder;
import com.tencent.liteav.beauty.TXBeautyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.constants.AppConstants;
import app.util2.ClickThrottle;
import app.im.client.ConnectionManager;
import app.util2.SpUtil;
import stub.Servers;
import stub.api.AccountCodes;
import stub.api.LiveCodes;
import stub.api.Store;
import stub.im.ImServer;

import static com.solsanix.chat.live.LiveListsTest.live;
import static com.solsanix.chat.live.LiveListsTest.signedIn;
import static com.solsanix.chat.live.LiveListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live list, watching and hosting a room, its chat, gifts, ranks and beauty filters. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Shared per test: the host whose room is live, the signed-in viewer the app acts as, and the
     * room's stream name.
     */
    Store.User anchor;
    Store.User me;
    String stream;

    @Before
    public void setUp() throws Exception {
        TestServers.start();
        anchor = signedIn();
        // This nickname is what the room header and the income rank show for the anchor, while
        // other users appear as "user" plus their number.
        anchor.profile.put("nickName", "Anchor " + anchor.userNo);
        // Class id 1 is the one the list test expects to find under the Music tab.
        stream = (String) live(anchor, "Live.createRoom", "title", "Songs of " + anchor.userNo, "liveclassid", 1).get("stream");
        live(anchor, "Live.changeLive", "stream", stream, "status", 1);
        me = signedIn();
        User user = new User();
        user.setId(1);
        user.setUserNo(me.userNo);
        user.setToken(me.token);
        // The common user entity holds the viewer's number and token, which the IM connection and
        // other shared code read.
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(me.userNo);
        // Clearing the login and dropping the cached config resets the live module's singleton,
        // which otherwise keeps values from a previous test in the same process.
        AppConfig.getInstance().clearLoginInfo();
        AppConfig.getInstance().config = null;
        AppConfig.getInstance().setLoginInfo(me.userNo, me.token, false);
        // Setting the last click a full interval in the past lets the first tap of each test
        // through the click throttle.
        ClickThrottle.lastClickTime = -ClickThrottle.MIN_INTERVAL_MS;
    }

    @After
    public void tearDown() {
        // Rooms live in a static stub map, so the anchor's room is removed to keep it out of later
        // tests' lists.
        LiveCodes.rooms.remove(anchor.userNo);
    }

    /** The room as the live list hands it to the room screen. */
    LiveBean room() {
        LiveBean bean = new LiveBean();
        bean.setUserNo(anchor.userNo);
        bean.setUserNiceName((String) anchor.profile.get("nickName"));
        bean.stream = stream;
        // The pull address points at the loopback host, so no outside stream is contacted.
        bean.pull = "rtmp://127.0.0.1/live/" + stream;
        return bean;
    }

    ActivityController<LiveActivity> watching() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra(LiveActivity.EXTRA_LIVE, room());
        // setup() takes the activity through create, start and resume, so its views and first
        // requests are already in place.
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    static View child(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Returns the first laid-out row whose view with this id shows exactly this text, or
            // null while no such row is on screen.
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theListShowsLiveRoomsAndATapOpensTheRoomToWatch() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveHomeFragment home = LiveHomeFragment.newInstance();
        // The fragment is marked visible before it is added, so it loads its lists as soon as its
        // view is made.
        home.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        String title = "Songs of " + anchor.userNo;
        TestServers.waitFor(() -> home.mRvHotLiveAnchor != null && child(home.mRvHotLiveAnchor, R.id.tv_live_title, title) != null);
        // The asserted count is 6: five class entries plus one "all" entry at index 5, which the
        // next line checks.
        assertEquals("more than six classes: five and \"all\"", 6, home.mLiveHomeClassAdapter.getData().size());
        assertTrue(home.mLiveHomeClassAdapter.getData().get(5).isAll());
        // The start-live button must begin at or below the bottom of the refresh layout, so it
        // hides no anchor row.
        assertTrue("the start button covers no anchor", home.mRlStartLive.getTop() >= home.mSrlLiveHome.getBottom());

        TestServers.waitFor(() -> child(home.mRvLiveClassTab, R.id.tv_class_name, "Music") != null);
        // Tapping a class only starts an activity, so the test builds the started class page
        // itself from the captured intent.
        child(home.mRvLiveClassTab, R.id.tv_class_name, "Music").performClick();
        Intent classPage = shadowOf(host).getNextStartedActivity();
        LiveClassActivity music = Robolectric.buildActivity(LiveClassActivity.class, classPage).setup().get();
        TestServers.waitFor(() -> child(music.mRvLiveClass, R.id.tv_live_title, title) != null);

        child(home.mRvHotLiveAnchor, R.id.tv_live_title, title).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), opened.getComponent().getClassName());
        // The room screen gets the tapped room as a parcelable extra, and its stream has to match
        // the one created in setUp.
        LiveBean picked = opened.getParcelableExtra(LiveActivity.EXTRA_LIVE);
        assertEquals(stream, picked.getStream());

        LiveActivity room = Robolectric.buildActivity(LiveActivity.class, opened).setup().get();
        // The room header shows the anchor's nickname, not the number, once video is playing.
        TestServers.waitFor(() -> room.mVideoView.showingVideo);
        assertEquals("Anchor " + anchor.userNo, ((TextView) room.findViewById(R.id.tv_live_name)).getText().toString());

        // Marking the stub room as not live and forcing a refresh should drop it from the hot
        // list.
        LiveCodes.rooms.get(anchor.userNo).live = false;
        home.mSrlLiveHome.autoRefresh();
        TestServers.waitFor(() -> child(home.mRvHotLiveAnchor, R.id.tv_live_title, title) == null);
    }

    @Test
    public void giftsArePaidWithCoinsAndRefusedBeyondTheBalance() throws Exception {
        // The viewer buys 60 coins before opening the room.
        AccountCodes.paid(Servers.api, (String) live(me, "Charge.getAliOrder", "coin", "60").get("orderid"));
        LiveActivity room = watching().get();
        room.findViewById(R.id.btn_live_gift).performClick();
        TestServers.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog gifts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the gift dialog is the 10-coin Heart; clicking it gives the anchor 10 votes
        // and leaves the viewer 60 − 10 = 50 coins.
        assertEquals("Heart · 10 coin", gifts.getListView().getAdapter().getItem(1).toString());
        gifts.getListView().performItemClick(null, 1, 1);
        TestServers.waitFor(() -> room.mTvVotes.getText().toString().equals("Votes 10"));
        assertEquals(50L, (long) AccountCodes.coins.get(me.userNo));

        // Gift 3 costs 100 coins, more than the 50 left, so the room shows the recharge toast and
        // both balances stay as they were.
        room.sendGift(3);
        TestServers.waitFor(() -> "Not enough coins, please recharge".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50L, (long) AccountCodes.coins.get(me.userNo));
        assertEquals(10L, (long) AccountCodes.votes.get(anchor.userNo));
    }

    @Test
    public void theRoomsChatListOpensAChatWithTheAnchor() throws Exception {
        // Registers the download library's content provider under this authority before any screen
        // is built, since Robolectric does not install it by itself.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.solsanix.chat.com.liulishuo.okdownload");
        ImServer im = Servers.startIm();
        // The IM service list is stored as JSON with the stub server's loopback port, so
        // checkConnection() connects to the test server.
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey, "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        ConnectionManager.getInstance().checkConnection();
        // The chat steps need a signed-in IM connection, so the test waits for that status before
        // opening the room.
        TestServers.waitFor(() -> CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
        ActivityController<LiveActivity> controller = watching();
        try {
            LiveActivity room = controller.get();
            room.findViewById(R.id.btn_live_chat).performClick();
            // The chat list is a dialog fragment found by its tag, and it fills its rows
            // asynchronously.
            TestServers.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("LiveChatListDialogFragment") != null);
            Fragment chatList = room.getSupportFragmentManager().findFragmentByTag("LiveChatListDialogFragment");
            TestServers.waitFor(() -> chatList.getView() != null && chatList.getView().findViewById(R.id.rv_content) != null
                    && ((RecyclerView) chatList.getView().findViewById(R.id.rv_content)).getChildCount() > 0);
            ((RecyclerView) chatList.getView().findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.cl_content).performClick();
            // Tapping the first conversation opens the chat-room dialog, whose message fragment is
            // created later, so each link is checked for null.
            TestServers.waitFor(() -> room.mChatRoomDialog != null && room.mChatRoomDialog.mLiveMessageFragment != null
                    && room.mChatRoomDialog.mLiveMessageFragment.getView() != null);
            View chat = room.mChatRoomDialog.mLiveMessageFragment.getView();
            ((EditText) chat.findViewById(R.id.edit_text)).setText("hello from the room");
            chat.findViewById(R.id.emotion_send).performClick();
            // The send succeeds only once the IM server holds a message to the anchor with this
            // exact text.
            TestServers.waitFor(() -> sentTo(im, anchor.userNo, "hello from the room"));
        } finally {
            // Tearing down the activity, the IM connection and the manager keeps a live socket and
            // the room from carrying into later tests.
            controller.pause().stop().destroy();
            ConnectionManager.getInstance().getConnection().close();
            ConnectionManager.getInstance().release();
        }
    }

    static boolean sentTo(ImServer im, String to, String text) {
        // Scans every message the stub IM server has stored and matches on both recipient number
        // and content.
        for (Map<String, Object> m : im.messages.values()) {
            if (to.equals(m.get("toNo")) && text.equals(m.get("content"))) return true;
        }
        return false;
    }

    @Test
    public void hostingAppliesBeautyFiltersAndStopsAtTheLicenceCheck() throws Exception {
        // Camera and microphone are granted up front, so the anchor screen sets up its pusher
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A config with one class, Dance, is given so the hosting screen has a class to offer.
        AppConfig.getInstance().setConfig("{\"liveclass\":[{\"id\":2,\"name\":\"Dance\"}]}");
        ActivityController<LiveAnchorActivity> controller = Robolectric.buildActivity(LiveAnchorActivity.class).setup();
        LiveAnchorActivity host = controller.get();
        // The pusher's beauty manager is read directly so the values the sliders apply can be
        // checked.
        TXBeautyManager beauty = ((LiveTxPushViewHolder) host.mLivePushViewHolder).mLivePusher.getBeautyManager();
        host.findViewById(R.id.btn_live_beauty).performClick();
        assertTrue(host.mBeautyViewHolder.isShowed());
        ((SeekBar) host.findViewById(R.id.sb_beauty)).setProgress(7);
        ((SeekBar) host.findViewById(R.id.sb_whiteness)).setProgress(3);
        host.findViewById(R.id.tv_filter_warm).performClick();
        // The slider values 7 and 3 reach the beauty manager unchanged, and the warm filter sets a
        // filter.
        assertEquals(7f, beauty.beautyLevel, 0f);
        assertEquals(3f, beauty.whitenessLevel, 0f);
        assertNotNull(beauty.filter);

        ((EditText) host.findViewById(R.id.et_live_title)).setText("My first show");
        host.findViewById(R.id.btn_start_live).performClick();
        // Starting creates the room on the server with the typed title, and the push then stops at
        // the licence-check failure toast.
        TestServers.waitFor(() -> "license 校验失败".equals(ShadowToast.getTextOfLatestToast()));
        LiveCodes.Room opened = LiveCodes.rooms.get(me.userNo);
        assertEquals("My first show", opened.title);
        // The room exists but was never marked live, because nothing was pushed.
        assertFalse("not listed while nothing is pushed", opened.live);

        controller.pause().stop().destroy();
        // Destroying the screen closes the room, and a room that never went live leaves no record.
        TestServers.waitFor(() -> LiveCodes.rooms.get(me.userNo) == null);
        assertNull(LiveCodes.records.get(me.userNo));
    }

    @Test
    public void ranksCountIncomeAndConsumptionFromGifts() throws Exception {
        Store.User second = signedIn();
        // The second anchor's room is never set live, yet it still accepts a gift and is then
        // stopped.
        String secondStream = (String) live(second, "Live.createRoom", "title", "second").get("stream");
        AccountCodes.paid(Servers.api, (String) live(me, "Charge.getAliOrder", "coin", "300").get("orderid"));
        // Gift 3 costs 100 and gift 2 costs 10, out of the 300 coins bought: the anchor earns 100
        // and the second anchor 10.
        live(me, "Live.sendGift", "liveuid", anchor.userNo, "stream", stream, "giftid", 3);
        live(me, "Live.sendGift", "liveuid", second.userNo, "stream", secondStream, "giftid", 2);
        live(second, "Live.stopRoom", "stream", secondStream);

        LiveConsumeRankActivity ranks = Robolectric.buildActivity(LiveConsumeRankActivity.class).setup().get();
        ViewPager pages = ranks.findViewById(R.id.vp_consume_content);
        LiveConsumeRankFragment income = (LiveConsumeRankFragment) ranks.mBaseFragmentList.get(0);
        TestServers.waitFor(() -> income.mRvLiveRank != null && child(income.mRvLiveRank, R.id.tv_rank_name, "user" + second.userNo) != null);
        java.util.List<String> names = texts(income.mRvLiveRank, R.id.tv_rank_name);
        // Income ranks by votes earned, so the anchor at 100 must come before the second anchor at
        // 10.
        assertTrue(names.indexOf("Anchor " + anchor.userNo) < names.indexOf("user" + second.userNo));

        // Turning to page 1 shows the consumption fragment, which then loads its own list.
        pages.setCurrentItem(1);
        LiveConsumeRankFragment consumption = (LiveConsumeRankFragment) ranks.mBaseFragmentList.get(1);
        TestServers.waitFor(() -> consumption.mRvLiveRank != null && child(consumption.mRvLiveRank, R.id.tv_rank_name, "user" + me.userNo) != null);
        View row = child(consumption.mRvLiveRank, R.id.tv_rank_name, "user" + me.userNo);
        // The viewer's consumption row adds both gifts: 100 + 10 = 110 coins.
        assertEquals("110 coin", ((TextView) row.findViewById(R.id.tv_rank_coin)).getText().toString());
    }
}
