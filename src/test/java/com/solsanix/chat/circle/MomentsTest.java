/*
 * Drives the moments screens, the interaction inboxes, nearby people and the compose screen under
 * Robolectric against the in-process stub servers from TestServers and Servers. setUp starts both
 * servers, creates Ann as the signed-in user held in CommonEntity and Bob as her partner, pairs
 * them through three API calls, and hands a fixed location fix to LocationHelper's listener. Each
 * test seeds data through AsUser.call as one of those users, opens activities with Robolectric,
 * waits with TestServers.waitFor for asynchronous loads, then checks the adapters on screen or
 * what the server returns. The static helpers lay lists out, find views by class or text and pick
 * the dialog left on screen.
 */
package com.solsanix.chat.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.entity.NearbyPeopleFilterEntity;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.solsanix.chat.mvp.ui.activity.LoginActivity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.condition.SelectConditionTypeActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;
import com.solsanix.chat.mvp.ui.fragment.NearbyPeopleFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.chat.main.mvp.ui.conversation.ConversationFragment;
import app.dialog.FragmentTabAdapter;
import app.util2.ClickThrottle;
import app.util2.LocationHelper;
import stub.Servers;
import stub.api.ApiServer;
import stub.api.AsUser;
import stub.api.Store;
import stub.im.Mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moments with their comments and likes, the interaction inbox and nearby people, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    /**
     * The stub API server of the current test; user() and post() go through its store and its
     * Gson.
     */
    ApiServer api;
    /**
     * me is Ann, signed in on the client; friend is Bob, paired with Ann in setUp.
     */
    Store.User me, friend;

    @Before
    public void setUp() throws Exception {
        // Clicks of an earlier test may leave ButterKnife's debounce and the app's click throttle shut.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so reflection opens it; setBoolean takes a null target because
        // the field is static.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // With the last click at minus the interval, any click at clock time 0 or later is already
        // a full interval past it.
        ClickThrottle.lastClickTime = -ClickThrottle.MIN_INTERVAL_MS;
        api = TestServers.start();
        Servers.startIm();
        // Sex 0 and age 25 for Ann matter to nearbyPeopleWithFilter, whose filter for women of 26
        // to 30 must leave her out.
        me = user("Ann", 0, 25);
        friend = user("Bob", 1, 30);
        // Ann's call names Bob; Bob's next call returns a list whose first entry carries the
        // applyNo his third call sends back, and the friends-feed test relies on this pairing.
        AsUser.call(api, me, "010203", "appliedUserNo", friend.userNo);
        Map<?, ?> apply = (Map<?, ?>) ((List<?>) AsUser.call(api, friend, "010204")).get(0);
        AsUser.call(api, friend, "010205", "applyNo", apply.get("applyNo"));
        User user = new User();
        // The local id is the user number modulo 100000, so 1234567 gives 34567; parseInt throws
        // if userNo is not a decimal int.
        user.setId(Integer.parseInt(me.userNo) % 100000);
        user.setUserNo(me.userNo);
        user.setToken(me.token);
        user.setName("Ann");
        // Ann and her token become the client's current user here, before any screen in the tests
        // is opened.
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(me.userNo);
        // The AMap client gives no fix under Robolectric: its fix is handed to the app's own listener.
        CommonEntity.getInstance().setLocationEntity(new LocationEntity());
        // The fix at 24.9, 118.6 lies close to every post made by post() at 24.91, 118.61 and to
        // the nearby users placed at 24.901 and 24.902.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.9);
        fix.setLongitude(118.6);
        LocationHelper.getInstance().locationListener.onLocationChanged(new AMapLocation(fix));
    }

    /**
     * A server-side user with a fresh token and nickName, sex and age in its profile; sex 0 and 1
     * are the values the filter test contrasts.
     */
    Store.User user(String name, int sex, int age) throws Exception {
        Store.User u = TestServers.newUser();
        api.store.newToken(u);
        u.profile.put("nickName", name);
        u.profile.put("sex", sex);
        u.profile.put("age", age);
        return u;
    }

    /** A moment posted by author near here, as FriendCircleBean. */
    FriendCircleBean post(Store.User author, String content, Object... more) throws Exception {
        // Every post is placed at 24.91, 118.61; extra key and value pairs in more are appended,
        // as filterType 6 in the visibility test.
        List<Object> args = new ArrayList<>(List.of("content", content, "lat", 24.91, "lon", 118.61));
        Collections.addAll(args, more);
        AsUser.call(api, author, "010404", args.toArray());
        // Reads back the author's own moment list and takes entry 0 as the one just posted.
        Object page = AsUser.call(api, author, "010401", "momentUserNo", author.userNo);
        Object first = ((List<?>) ((Map<?, ?>) page).get("momentInfoList")).get(0);
        // Round-trips that entry through the server's Gson to JSON and a plain Gson back, giving
        // the client bean the detail screen takes as an extra.
        return new Gson().fromJson(api.gson.toJson(first), FriendCircleBean.class);
    }

    /**
     * The moments of author as viewer sees them, as raw maps; the visibility tests compare these
     * lists for Ann and Bob.
     */
    List<?> moments(Store.User viewer, Store.User author) throws Exception {
        return (List<?>) ((Map<?, ?>) AsUser.call(api, viewer, "010401", "momentUserNo", author.userNo)).get("momentInfoList");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The home tab's pager (friends' feed, nearby feed, nearby people) of the main screen. */
    static ViewPager home() throws Exception {
        // Opens the main screen with LoginActivity's simple name as its constant_key_data extra,
        // then waits until the home pager exists and has an adapter, since both can appear after
        // setup returns.
        MainActivity main = open(MainActivity.class, intent(MainActivity.class).putExtra("constant_key_data", LoginActivity.class.getSimpleName()));
        TestServers.waitFor(() -> main.findViewById(R.id.vp_home_content) != null && ((ViewPager) main.findViewById(R.id.vp_home_content)).getAdapter() != null);
        return main.findViewById(R.id.vp_home_content);
    }

    /** The page at index, shown (so that it loads). */
    static Fragment page(ViewPager pager, int index) throws Exception {
        // Selecting the item makes the pager show it; the fragment is read from the adapter's list
        // by the same index, and the wait ends once its view is created.
        pager.setCurrentItem(index);
        Fragment page = ((FragmentTabAdapter) pager.getAdapter()).fragments.get(index);
        TestServers.waitFor(() -> page.getView() != null);
        return page;
    }

    static ConditionDetailsActivity details(FriendCircleBean moment) {
        return open(ConditionDetailsActivity.class, intent(ConditionDetailsActivity.class).putExtra(ConditionDetailsActivity.dataKey, moment));
    }

    /** The view with id in the list row at position, laid out as on a screen. */
    static View row(RecyclerView list, int position, int id) {
        // Laying out first gives the list view holders; without it
        // findViewHolderForAdapterPosition can return null and the next call throws.
        show(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lays the list out on a tall screen, so every row is bound (as when scrolled through). */
    static void show(View view) {
        // Both specs are EXACTLY, 1080 by 8000 pixels, so the list gets a fixed size tall enough
        // for the rows these tests create.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** The dialog shown last that is still on screen (loading dialogs come and go beside it). */
    static Dialog shown() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and skips those already dismissed, so a loading
        // dialog closed after the wanted one was shown is passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        throw new AssertionError("no dialog");
    }

    static void confirmDialog() {
        // Used for the confirmation after a delete or a share.
        shown().findViewById(R.id.bt_confirm).performClick();
    }

    /** The home feeds, friends' moments and everyone's near here. */
    @Test
    public void homeFeedsShowFriendsAndNearbyMoments() throws Exception {
        // Bob is paired with Ann and Cid is not, so only Bob's post belongs on the friends page
        // while both belong nearby.
        post(friend, "from a friend");
        post(user("Cid", 1, 33), "from a stranger");
        ViewPager home = home();
        ConditionFragment friends = (ConditionFragment) page(home, 0);
        // Exactly one item is awaited, so the stranger's post showing here would keep the wait
        // from ending.
        TestServers.waitFor(() -> ConditionFragment.getAdapter(friends) != null && ConditionFragment.getAdapter(friends).getData().size() == 1);
        assertEquals("from a friend", ConditionFragment.getAdapter(friends).getItem(0).getContent());
        ConditionFragment nearby = (ConditionFragment) page(home, 1);
        TestServers.waitFor(() -> ConditionFragment.getAdapter(nearby) != null && !ConditionFragment.getAdapter(nearby).getData().isEmpty());
        List<String> texts = new ArrayList<>();
        for (FriendCircleBean bean : ConditionFragment.getAdapter(nearby).getData()) texts.add(bean.getContent());
        // Containment rather than equality leaves room for other moments near here.
        assertTrue(texts.containsAll(List.of("from a friend", "from a stranger")));
    }

    /** A moment with an image, a place and visibility goes through the upload to the feed. */
    @Test
    public void sendFriendCirclePostsImagesWithPlace() throws Exception {
        SendFriendCircleActivity send = open(SendFriendCircleActivity.class, intent(SendFriendCircleActivity.class));
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
        // the layout and not only a visibility flag.
        assertTrue("the @ and # entries show under the text and lists", send.mTvAtFriend.getGlobalVisibleRect(new android.graphics.Rect()));
        File image = new File(send.getCacheDir(), "moment.png");
        // A real 40 by 40 PNG in the cache gives the upload a file to read.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker's result to the screen directly, with the one image path under
        // Matisse's selection key.
        send.onActivityResult(24, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(image.getPath()))));
        LocationEntity place = new LocationEntity();
        place.setLocation("Old Town");
        place.setLat(24.9);
        place.setLng(118.6);
        // The place comes back the same way under key_data; the stored moment later carries its
        // name as location.
        send.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("key_data", place));
        send.mEtContent.setText("first moment");
        // The toolbar's right text sends; the screen finishing marks the end of the upload and
        // post.
        send.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(send::isFinishing);
        Map<?, ?> moment = (Map<?, ?>) moments(friend, me).get(0);
        assertEquals("first moment", moment.get("content"));
        assertEquals("Old Town", moment.get("location"));
        // imgList is written to JSON and parsed as a List so its size can be read whatever type
        // the store keeps it in.
        assertEquals(1, ((List<?>) api.gson.fromJson(api.gson.toJson(moment.get("imgList")), List.class)).size());
    }

    /** Like a moment, comment on it, reply to the comment, then delete the comment. */
    @Test
    public void detailsLikeCommentReplyAndDelete() throws Exception {
        ConditionDetailsActivity screen = details(post(friend, "like me"));
        // A new moment starts with no entries in the comment list.
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().isEmpty());
        screen.headerView.findViewById(R.id.tv_img_click_like).performClick();
        // isAlreadyLike on the screen's bean turns true once the like has gone through; the
        // server's count is then checked on its own.
        TestServers.waitFor(() -> ConditionDetailsActivity.getCircleBean(screen).isAlreadyLike());
        assertEquals(1, ((Map<?, ?>) moments(me, friend).get(0)).get("likeCount"));
        screen.mEditText.setText("nice");
        screen.mEmotionSend.performClick();
        // One comment gives two entries: the adapter holds one entry above the comments, and with
        // the header in front, data index 1 is list position 2, the row read below.
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().size() == 2);
        String timeDistance = ((android.widget.TextView) row(screen.mRvNearbyConditionDetailsContent, 2, R.id.tv_comment_time_distance_read)).getText().toString();
        // Expects text, a space, a middle dot, a space, then a distance with two decimals in km,
        // such as "x · 1.50km".
        assertTrue(timeDistance, timeDistance.matches(".* · \\d+\\.\\d\\dkm"));
        // Tapping the comment row makes the next send a reply to it rather than a new comment.
        row(screen.mRvNearbyConditionDetailsContent, 2, R.id.cl_comment).performClick();
        screen.mEditText.setText("thanks");
        screen.mEmotionSend.performClick();
        CommentEntity comment = ConditionDetailsActivity.getCommentAdapter(screen).getItem(1);
        // The reply raises the comment's inner count instead of adding a row; comment is the
        // adapter's own object, read again on each check.
        TestServers.waitFor(() -> comment.getInnercommentAmount() == 1);
        assertEquals("thanks", comment.getInnercommentList().get(0).getContent());
        row(screen.mRvNearbyConditionDetailsContent, 2, R.id.cl_comment).performLongClick();
        // The bottom sheet's list of choices, laid out as on a screen (Robolectric leaves the sheet collapsed).
        RecyclerView choices = find(shown().getWindow().getDecorView(), RecyclerView.class);
        show(choices);
        // clickText climbs from the matching label to its nearest clickable ancestor, since the
        // label itself may not take clicks.
        assertTrue(clickText(choices, screen.getString(R.string.delete)));
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().size() == 1);
        // The server's commentCount is 0 once the comment is gone.
        assertEquals(0, ((Map<?, ?>) moments(me, friend).get(0)).get("commentCount"));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, parent before children, returning the first match; null when nothing in the
        // tree matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean clickText(View view, String text) {
        View target = withText(view, text);
        while (target != null && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        // False when no view shows the text, or when performClick reports that nothing handled the
        // click.
        return target != null && target.performClick();
    }

    static View withText(View view, String text) {
        // contentEquals compares the whole text, so a view showing more than text does not match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A moment's comments come in pages of ten. */
    @Test
    public void detailsPageThroughComments() throws Exception {
        FriendCircleBean moment = post(friend, "busy");
        // Twelve comments, c1 to c12, added by Bob through the API before the screen opens.
        for (int i = 1; i <= 12; i++) AsUser.call(api, friend, "010403", "momentNo", moment.getMomentNo(), "content", "c" + i);
        ConditionDetailsActivity screen = details(moment);
        // 11 entries are the one above the comments plus a first page of ten, newest first, so c12
        // is at index 1.
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().size() == 11);
        assertEquals("c12", ConditionDetailsActivity.getCommentAdapter(screen).getItem(1).getContent());
        show(screen.mRvNearbyConditionDetailsContent);
        // Laying the list out reaches its end, which loads the second page: 11 + 2 = 13, with c1
        // last at index 12.
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().size() == 13);
        assertEquals("c1", ConditionDetailsActivity.getCommentAdapter(screen).getItem(12).getContent());
    }

    /** A long press on the "newest comments" row above the comments offers no menu. */
    @Test
    public void longPressOnTheNewestCommentsRowOffersNoMenu() throws Exception {
        FriendCircleBean moment = post(friend, "quiet");
        AsUser.call(api, friend, "010403", "momentNo", moment.getMomentNo(), "content", "hello");
        ConditionDetailsActivity screen = details(moment);
        TestServers.waitFor(() -> ConditionDetailsActivity.getCommentAdapter(screen).getData().size() == 2);
        show(screen.mRvNearbyConditionDetailsContent);
        // Adapter position 1 is data index 0, the entry above the comments; performLongClick
        // returns false when no listener handled it.
        assertFalse(screen.mRvNearbyConditionDetailsContent.findViewHolderForAdapterPosition(1).itemView.performLongClick());
    }

    /** One user's moments, only those this user may see. */
    @Test
    public void friendCircleShowsOneUsersVisibleMoments() throws Exception {
        post(friend, "to everyone");
        // filterType 6 is sent with the post; Ann, who opens the screen, must see only the first
        // of Bob's two moments.
        post(friend, "only me", "filterType", "6");
        FriendCircleActivity screen = open(FriendCircleActivity.class, intent(FriendCircleActivity.class).putExtra(FriendCircleActivity.EXTRA_USER_NO, friend.userNo));
        TestServers.waitFor(() -> FriendCircleActivity.getAdapter(screen).getData().size() == 1);
        assertEquals("to everyone", FriendCircleActivity.getAdapter(screen).getItem(0).getContent());
        // The header name comes from the nickName that user() gave Bob.
        assertEquals("Bob", FriendCircleActivity.getHeadUserName(screen).getText().toString());
    }

    /** The author deletes a moment from its detail screen. */
    @Test
    public void authorDeletesOwnMoment() throws Exception {
        FriendCircleBean moment = post(me, "oops");
        // The bean is marked as Ann's own before the screen opens, and the header's delete control
        // is then tapped.
        moment.setCircleOwn(true);
        ConditionDetailsActivity screen = details(moment);
        screen.headerView.findViewById(R.id.tv_delete_circle).performClick();
        confirmDialog();
        TestServers.waitFor(screen::isFinishing);
        // Ann's own list is empty after the confirmed delete.
        assertTrue(moments(me, me).isEmpty());
    }

    /** A link moment (item type 2) opens on its detail screen, its text in the header. */
    @Test
    public void linkMomentOpensItsDetails() throws Exception {
        FriendCircleBean moment = post(friend, "read this");
        // The item type is set on the client bean only; the server's copy is left as posted.
        moment.setItemType(2);
        ConditionDetailsActivity screen = details(moment);
        assertEquals("read this", ((android.widget.TextView) screen.headerView.findViewById(R.id.txt_content)).getText().toString());
    }

    /** A moment shared to a friend's chat arrives there as a moment card. */
    @Test
    public void shareMomentToFriendChat() throws Exception {
        FriendCircleBean moment = post(me, "look");
        ShareEntity share = new ShareEntity();
        share.setContentType(MessageContentType.SHARE_CONDITION.getMsgContentType());
        share.setMomentNo(moment.getMomentNo());
        // Stores Bob as a local friend so the share list has exactly one row.
        TestServers.storeFriend(friend.userNo, "Bob");
        UserListActivity list = open(UserListActivity.class, intent(UserListActivity.class)
                .putExtra("constant_key_data", UserListActivity.UserListType.friend_share).putExtra("constant_key_data_2", share));
        BaseQuickAdapter<?, ?> users = UserListActivity.getUserAdapter(list);
        TestServers.waitFor(() -> users.getData().size() == 1);
        // Calls the item click listener directly for row 0, with a null view.
        users.getOnItemClickListener().onItemClick(users, null, 0);
        confirmDialog();
        TestServers.waitFor(list::isFinishing);
        // The last entry in Bob's stub mailbox is the message just sent.
        Map<String, Object> card = Mailbox.of(friend.userNo).get(Mailbox.of(friend.userNo).size() - 1);
        assertEquals(MessageContentType.SHARE_CONDITION.getMsgContentType(), ((Number) card.get("contentType")).intValue());
        assertTrue(String.valueOf(card.get("content")).contains(moment.getMomentNo()));
    }

    /** The comment inbox lists a friend's comment and jumps to the moment it is about. */
    @Test
    public void interactInboxJumpsToTheMoment() throws Exception {
        FriendCircleBean moment = post(me, "comment me");
        AsUser.call(api, friend, "010403", "momentNo", moment.getMomentNo(), "content", "great");
        // A second call by Bob on the same moment; afterwards the type 1 inbox must hold one row,
        // the comment "great".
        AsUser.call(api, friend, "010402", "momentNo", moment.getMomentNo(), "del", false, "commentType", 1);
        InteractActivity inbox = open(InteractActivity.class, intent(InteractActivity.class).putExtra(InteractActivity.keyType, 1));
        TestServers.waitFor(() -> InteractActivity.getAdapter(inbox).getData().size() == 1);
        assertEquals("great", InteractActivity.getAdapter(inbox).getItem(0).getContent());
        row(inbox.mRvInteractContent, 0, R.id.cl_interact).performClick();
        // The click starts the detail screen after a wait, so the test polls for a started intent
        // before reading its extra.
        TestServers.waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        FriendCircleBean opened = shadowOf(inbox).getNextStartedActivity().getParcelableExtra(ConditionDetailsActivity.dataKey);
        assertEquals(moment.getMomentNo(), opened.getMomentNo());
        // After the row is opened, the newest entry in Ann's mailbox must carry cmd 301.
        assertEquals(301, ((Number) Mailbox.of(me.userNo).get(Mailbox.of(me.userNo).size() - 1).get("cmd")).intValue());
        // Bob's call naming Ann with type true must give Ann one row in the type 4 inbox.
        AsUser.call(api, friend, "010213", "followUserNo", me.userNo, "type", true);
        InteractActivity fans = open(InteractActivity.class, intent(InteractActivity.class).putExtra(InteractActivity.keyType, 4));
        TestServers.waitFor(() -> InteractActivity.getAdapter(fans).getData().size() == 1);
        assertEquals("Bob", InteractActivity.getAdapter(fans).getItem(0).getNickName());
        // created must lie within the last 60 seconds in milliseconds, so a zero or a seconds
        // value fails.
        assertTrue(System.currentTimeMillis() - InteractActivity.getAdapter(fans).getItem(0).getCreated() < 60_000);
    }

    /** A friend's like on my short video is in the like inbox, whose row opens the video (030502). */
    @Test
    public void interactInboxJumpsToTheVideo() throws Exception {
        AsUser.call(api, me, "030406", "videoPath", "files/clip.mp4", "content", "my clip");
        // Reads Ann's list with type 4 and takes the first entry's videoNo, the video Bob's next
        // call names.
        Object videoNo = ((Map<?, ?>) ((List<?>) AsUser.call(api, me, "030401", "type", 4)).get(0)).get("videoNo");
        AsUser.call(api, friend, "030405", "videoNo", videoNo, "del", false);
        InteractActivity inbox = open(InteractActivity.class, intent(InteractActivity.class).putExtra(InteractActivity.keyType, 2));
        TestServers.waitFor(() -> InteractActivity.getAdapter(inbox).getData().size() == 1);
        row(inbox.mRvInteractContent, 0, R.id.cl_interact).performClick();
        TestServers.waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        ShortVideoParamEntity opened = shadowOf(inbox).getNextStartedActivity().getParcelableExtra(ShortVideoActivity.EXTRA_KEY_DATA);
        // The first video item handed to the player holds the same videoNo.
        assertEquals(videoNo, opened.getVideoItemEntities().get(0).getVideoNo());
        assertEquals(301, ((Number) Mailbox.of(me.userNo).get(Mailbox.of(me.userNo).size() - 1).get("cmd")).intValue());
    }

    /** The Conversation tab's header shows its four entries' icons and opens the inbox of each kind: likes, comments, mentions, new fans. */
    @Test
    public void theConversationTabsHeaderOpensEachInbox() throws Exception {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // Fragment 2 of the main pager is the conversation tab.
        ConversationFragment tab = (ConversationFragment) ((FragmentTabAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).fragments.get(2);
        for (int icon : new int[]{R.id.iv_msg_comment, R.id.iv_msg_fans, R.id.iv_msg_like, R.id.iv_msg_me}) {
            // row() lays the list out and reads view holder 0, the header holding the four
            // entries.
            ImageView shown = (ImageView) row(tab.mRvContent, 0, icon);
            // A drawable is not enough on its own: a zero width or height would leave it unseen.
            assertTrue("each entry's icon shows", shown.getDrawable() != null && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        int[] entries = {R.id.iv_msg_like, R.id.tv_comment, R.id.iv_msg_me, R.id.tv_msg_fans};
        // Paired by index with entries: like gives 2, comment 1, mention 3 and fans 4, the type
        // each click must send.
        int[] types = {2, 1, 3, 4};
        for (int i = 0; i < entries.length; i++) {
            row(tab.mRvContent, 0, entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(InteractActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getIntExtra(InteractActivity.keyType, 0));
        }
    }

    /** Nearby people, narrowed by the filter to women of 26 to 30 (the signed-in users of earlier tests are women of 25). */
    @Test
    public void nearbyPeopleWithFilter() throws Exception {
        // Carol, a woman of 28, fits the filter below; Dave, a man of 40, fails on both sex and
        // age.
        Store.User carol = user("Carol", 0, 28), dave = user("Dave", 1, 40);
        // Each reports a position a little off the fix from setUp.
        AsUser.call(api, carol, "020101", "lat", 24.901, "lon", 118.601);
        AsUser.call(api, dave, "020101", "lat", 24.902, "lon", 118.602);
        ViewPager home = home();
        NearbyPeopleFragment people = (NearbyPeopleFragment) page(home, 2);
        // Both must show unfiltered first, so the later change is the filter's doing.
        TestServers.waitFor(() -> names(people).containsAll(List.of("Carol", "Dave")));
        // The filter button sits outside the pager, so it is looked up from the root view.
        ImageView filterButton = ((View) home.getParent()).getRootView().findViewById(R.id.iv_nearby_people_filter);
        assertNotNull(filterButton.getDrawable());
        filterButton.performClick();
        Dialog filter = shown();
        ((EditText) filter.findViewById(R.id.et_filter_min_age)).setText("26");
        ((EditText) filter.findViewById(R.id.et_filter_max_age)).setText("30");
        ((RadioGroup) filter.findViewById(R.id.rg_filter_sex)).check(R.id.rb_filter_sex_woman);
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        // equals rather than containsAll makes any match besides Carol a failure.
        TestServers.waitFor(() -> names(people).equals(List.of("Carol")));
    }

    /** A filter with no ages set goes through a Parcel and comes back with none. */
    @Test
    public void filterWithoutAgesGoesThroughAParcel() {
        NearbyPeopleFilterEntity filter = new NearbyPeopleFilterEntity();
        // Only the sex is set; both ages stay null.
        filter.setWantSex(0);
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first written byte.
        parcel.setDataPosition(0);
        NearbyPeopleFilterEntity back = NearbyPeopleFilterEntity.CREATOR.createFromParcel(parcel);
        // Null ages must come back as null, not as 0.
        assertNull(back.getMinAge());
        assertNull(back.getMaxAge());
        assertEquals(Integer.valueOf(0), back.getWantSex());
    }

    static List<String> names(NearbyPeopleFragment fragment) {
        List<String> out = new ArrayList<>();
        // Gives an empty list while the adapter is not yet made, so waits can poll before the page
        // loads.
        if (NearbyPeopleFragment.getAdapter(fragment) != null) {
            for (NearbyPeopleEntity p : NearbyPeopleFragment.getAdapter(fragment).getData()) out.add(p.getNickName());
        }
        return out;
    }

    /** Who may see a moment: the choice made on the visibility screen goes with the post. */
    @Test
    public void visibilityChoiceGoesWithThePost() throws Exception {
        SendFriendCircleActivity send = open(SendFriendCircleActivity.class, intent(SendFriendCircleActivity.class));
        send.mTvConditionStatus.performClick();
        // Robolectric records the started intent instead of opening it, so the test opens the
        // choice screen from it by hand.
        Intent asked = shadowOf(send).getNextStartedActivity();
        SelectConditionTypeActivity choose = open(SelectConditionTypeActivity.class, asked);
        choose.mStvOnlyMeAble.performClick();
        // Going back sets the choice as the screen's result, which is then passed to the compose
        // screen by hand.
        choose.onBackPressed();
        send.onActivityResult(102, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(send.getString(R.string.condition_filter_private), send.mTvConditionStatus.getText().toString());
        LocationEntity place = new LocationEntity();
        place.setLocation("Home");
        send.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("key_data", place));
        send.mEtContent.setText("just for me");
        send.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(send::isFinishing);
        assertEquals(1, moments(me, me).size());
        // Ann sees her one moment; Bob sees none of hers.
        assertTrue(moments(friend, me).isEmpty());
    }

    /** The deny list tapped after the allow list was picked, with its names showing, is what the post gets. */
    @Test
    public void theDenyListChosenAfterTheAllowListKeepsTheFriendOut() throws Exception {
        SendFriendCircleActivity send = open(SendFriendCircleActivity.class, intent(SendFriendCircleActivity.class));
        send.mTvConditionStatus.performClick();
        SelectConditionTypeActivity choose = open(SelectConditionTypeActivity.class, shadowOf(send).getNextStartedActivity());
        int allowList = SelectUserActivity.SelectType.appoint_friend_able.ordinal();
        // Acts as if the friend picker returned Bob for the allow list, with the ordinal as both
        // request and result code.
        choose.onActivityResult(allowList, allowList, new Intent().putParcelableArrayListExtra("keyData", new ArrayList<>(List.of(bob()))));
        // The deny-list option tapped afterwards is the choice the post must carry.
        choose.mStvAppointFriendUnable.performClick();
        choose.onBackPressed();
        send.onActivityResult(102, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        LocationEntity place = new LocationEntity();
        place.setLocation("Home");
        send.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("key_data", place));
        send.mEtContent.setText("not for Bob");
        send.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(send::isFinishing);
        assertEquals(1, moments(me, me).size());
        // Bob, on the deny list, sees nothing of Ann's.
        assertTrue(moments(friend, me).isEmpty());
    }

    FriendEntity bob() {
        FriendEntity bob = new FriendEntity();
        bob.setUserNo(friend.userNo);
        bob.setNickName("Bob");
        return bob;
    }

    /** A mention stays whole while the text before it is edited: one backspace at its end takes all of it. */
    @Test
    public void editingBeforeAMentionKeepsItWhole() throws Exception {
        SendFriendCircleActivity send = open(SendFriendCircleActivity.class, intent(SendFriendCircleActivity.class));
        EditText text = send.mEtContent;
        text.setText("hi ");
        text.setSelection(3);
        text.getText().insert(3, "@");
        // After the typed @, the user picker returns Bob under requestReturn, and the screen
        // completes the mention.
        send.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("requestReturn", bob()));
        assertEquals("hi @Bob ", text.getText().toString());
        // "hiX @Bob " after the insert; deleting index 3 removes the space to give "hiX@Bob ",
        // then deleting index 6, the mention's last letter, must take all of "@Bob" and leave "hiX
        // ".
        text.getText().insert(2, "X");
        text.getText().delete(3, 4);
        text.getText().delete(6, 7);
        assertEquals("hiX ", text.getText().toString());
    }

    /** A moment deleted meanwhile: its detail screen shows the server's answer and no comments. */
    @Test
    public void deletedMomentShowsTheError() throws Exception {
        FriendCircleBean moment = post(friend, "gone soon");
        AsUser.call(api, friend, "010405", "momentNo", moment.getMomentNo());
        ConditionDetailsActivity screen = details(moment);
        // Waits for a shown dialog that contains the server's text "Content is deleted".
        TestServers.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty() && withText(shown().getWindow().getDecorView(), "Content is deleted") != null);
        assertTrue(ConditionDetailsActivity.getCommentAdapter(screen).getData().isEmpty());
    }

    /** The compose screen keeps at most nine images and a video replaces them. */
    @Test
    public void composeMediaRules() throws Exception {
        SendFriendCircleActivity send = open(SendFriendCircleActivity.class, intent(SendFriendCircleActivity.class));
        ArrayList<String> images = new ArrayList<>();
        // Nine image paths, which need not exist as files.
        for (int i = 0; i < 9; i++) images.add("/sdcard/p" + i + ".jpg");
        send.onActivityResult(24, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, images));
        assertEquals(9, send.circleAdapter.getData().size());
        // Nine images are held and none of the entries is null.
        assertFalse(send.circleAdapter.getData().contains(null));
        send.onActivityResult(24, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of("/sdcard/v.mp4"))));
        // A single video path replaces all nine images, and the screen leaves image mode.
        assertEquals(List.of("/sdcard/v.mp4"), send.circleAdapter.getData());
        assertFalse(send.isImageMode);
    }
}
