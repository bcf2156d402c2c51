/*
 * Covers the friend screens end to end on the test server: the contacts book order, adding a
 * friend from a scan, search, accepting requests, the phone book, a friend's profile and the
 * blacklist. Each test sets up users and relations through FriendRig and starts the screen for the
 * last signed-in user. It acts by clicks or by calling the screen's listeners directly, then waits
 * for the asynchronous result before checking the screen or asking the server with a direct call.
 * Activities a screen starts are caught with waitForStart and started again by hand, because
 * Robolectric records them instead of launching them.
 */
package app.friend;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.PhoneBookEntity;
import com.solsanix.chat.mvp.ui.activity.BlackListActivity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.friend.NewFriendListActivity;
import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchPeopleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.chat.listener2.FriendBookFragment;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends: contacts, adding friends, requests, phone book, profile, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void contactsListIsSortedUnderItsIndexLetters() throws Exception {
        Store.User me = FriendRig.user("Me");
        for (String name : new String[]{"Bob", "张三", "alice"}) {
            FriendRig.befriend(me, FriendRig.user(name));
        }
        // A plain FragmentActivity hosts the fragment, and commitNow attaches it at once so its
        // load begins before the wait.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendBookFragment book = FriendBookFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        TestServers.waitFor(() -> book.adapter.getData().size() == 3);
        List<String> names = new ArrayList<>(), tags = new ArrayList<>();
        for (FriendEntity f : book.adapter.getData()) {
            names.add(f.getShowName());
            tags.add(f.getBaseIndexTag());
        }
        // The order ignores case, so alice comes before Bob, and 张三 sorts last under the tag Z.
        assertEquals(Arrays.asList("alice", "Bob", "张三"), names);
        assertEquals(Arrays.asList("A", "B", "Z"), tags);
        // The index bar maps the letter Z to adapter row 2, the third friend.
        assertEquals(2, book.indexBar.positionOf("Z"));
        // Idling the main looper runs the pending layout so the rows have positions to measure.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.rv);
        // a row is as tall as its friend, so the next friend shows below it
        View second = list.getLayoutManager().findViewByPosition(book.adapter.getHeaderLayoutCount() + 1);
        // The header count is added because adapter positions include header rows.
        assertTrue(second != null && second.getBottom() <= list.getHeight());
    }

    @Test
    public void scannedUserGetsARequestWithTheTypedMessage() throws Exception {
        Store.User me = FriendRig.user("Me"), other = FriendRig.user("Other");
        FriendRig.signIn(me);
        AddFriendActivity add = FriendRig.start(AddFriendActivity.class, new Intent());
        Intent scan = new Intent();
        // The scan result is fed in as the scan screen's extras: result_type 1, with the other
        // user's number as the scanned text.
        scan.putExtra("result_type", 1);
        scan.putExtra("result_string", other.userNo);
        add.onActivityResult(1, RESULT_OK, scan);
        // The screen answers with a profile start, and the test replays that intent to open the
        // profile.
        Intent detail = waitForStart(add);
        FriendDetailActivity profile = FriendRig.start(FriendDetailActivity.class, detail);
        profile.mTvAddFriend.performClick();
        // The add button opens the message form; the form's right toolbar button sends the request
        // and finishes the form.
        SetDataActivity form = FriendRig.start(SetDataActivity.class, shadowOf(profile).getNextStartedActivity());
        form.mEtContent.setText("I am Me");
        form.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(form::isFinishing);

        // Signs in as other so the request list is read from the receiving side.
        FriendRig.signIn(other);
        Map<String, Object> apply = firstApply();
        assertEquals(me.userNo, apply.get("userNo"));
        assertEquals("I am Me", apply.get("msg"));
        assertEquals("apply", apply.get("status"));
    }

    @Test
    public void searchingAnUnknownIdOpensNoProfile() throws Exception {
        FriendRig.signIn(FriendRig.user("Me"));
        // An unknown id must give the user_no_exist toast and start no screen.
        SearchPeopleActivity search = FriendRig.start(SearchPeopleActivity.class, new Intent());
        search.mEtSearch.setText("nobody-here");
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search as the keyboard's
        // search key would.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServers.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(search.getString(R.string.user_no_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void acceptingARequestMakesFriends() throws Exception {
        Store.User me = FriendRig.user("Me"), other = FriendRig.user("Other");
        FriendRig.signIn(other);
        FriendRig.call("010203", "appliedUserNo", me.userNo, "msg", "hello");
        FriendRig.signIn(me);
        NewFriendListActivity list = FriendRig.start(NewFriendListActivity.class, new Intent());
        // Other applies to me; the list is expected to hold two rows, with other's request at
        // index 1.
        TestServers.waitFor(() -> list.adapter.getData().size() == 2);
        android.view.View enter = new android.view.View(list);
        // A bare view with the tv_enter id picks the accept branch of the row listener.
        enter.setId(R.id.tv_enter);
        list.itemChildClickListener.onItemChildClick(list.adapter, enter, 1);
        TestServers.waitFor(() -> "success".equals(list.adapter.getData().get(1).getStatus()));
        // The server now reports status 1.0 for the friendship with other, and sending the same
        // applyNo again returns retCode 020502 instead of an answer.
        assertEquals(1.0, ((Map<?, ?>) FriendRig.call("010206", "friendNo", other.userNo).getData()).get("status"));
        assertEquals("020502", FriendRig.call("010205", "applyNo", list.adapter.getData().get(1).getApplyNo()).getRetCode());
    }

    @Test
    public void phoneBookMarksRegisteredContactsAndCallsTheOthers() throws Exception {
        Store.User me = FriendRig.user("Me"), known = FriendRig.user("Known");
        // Two device contacts: one whose number belongs to a registered user and one whose number
        // belongs to no user.
        Contacts.rows = new String[][]{{"Known One", known.phone}, {"Mom", "13000000001"}};
        // Registering Contacts under the contacts authority routes the screen's query to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Both permissions are granted up front so the permission checks for reading contacts and
        // for dialing pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.CALL_PHONE);
        FriendRig.signIn(me);
        PhoneBookFriendActivity book = FriendRig.start(PhoneBookFriendActivity.class, new Intent());
        TestServers.waitFor(() -> book.adapter != null && book.adapter.getData().size() == 2);
        PhoneBookEntity registered = null, mom = null;
        for (PhoneBookEntity e : book.adapter.getData()) {
            // Rows are told apart by userNo, which only the registered contact has.
            if (e.getUserNo() != null) registered = e;
            else mom = e;
        }
        assertEquals(known.userNo, registered.getUserNo());
        assertEquals(0, registered.getStatus());
        // Dialing mom's number is followed by the permission request; only then is the started
        // intent awaited, and it must be ACTION_CALL to tel: plus her number.
        PhoneBookFriendActivity.dialPhone(book, mom.getPhone());
        PhoneBookFriendActivity.requestPermissions(book, new String[]{android.Manifest.permission.CALL_PHONE});
        Intent call = waitForStart(book);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000001", call.getDataString());
    }

    @Test
    public void profileSetsAliasBlocksAndDeletesTheFriend() throws Exception {
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob");
        // befriend leaves me signed in. The wait lasts until the details have loaded and the
        // delete row is showing.
        FriendRig.befriend(me, bob);
        Intent open = new Intent();
        open.putExtra(FriendDetailActivity.KEY_USER_NO, bob.userNo);
        FriendDetailActivity profile = FriendRig.start(FriendDetailActivity.class, open);
        TestServers.waitFor(() -> profile.friendDetails != null && profile.mStvDeleteFriend.isShown());

        profile.mStvSetNickName.performClick();
        // The set-nickname row records a SetDataActivity start, which is started here by hand;
        // once it finishes, the server's alias for bob must be Bobby.
        SetDataActivity alias = FriendRig.start(SetDataActivity.class, shadowOf(profile).getNextStartedActivity());
        alias.mEtContent.setText("Bobby");
        alias.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(alias::isFinishing);
        assertEquals("Bobby", ((Map<?, ?>) FriendRig.call("010206", "friendNo", bob.userNo).getData()).get("alias"));

        profile.mStvAddBlackList.performClick();
        FriendRig.confirm();
        TestServers.waitFor(() -> !profile.friendDetails.isBlockStatus());
        // After confirming, the list the server returns for code 010210 must contain bob's number.
        assertTrue(FriendRig.call("010210").getData().toString().contains(bob.userNo));

        profile.mTvEnter.performClick();
        // The enter button starts a chat, and the started component must be MessageActivity.
        Intent chat = waitForStart(profile);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());

        profile.mStvDeleteFriend.performClick();
        FriendRig.confirm();
        // Polls the friendship data, through the data helper with friendNo, until its status is
        // 0.0.
        TestServers.waitFor(() -> ((Map<?, ?>) data("010206", bob)).get("status").equals(0.0));
    }

    @Test
    public void blacklistScreenUnblocksTheTappedUser() throws Exception {
        Store.User me = FriendRig.user("Me"), pest = FriendRig.user("Pest");
        FriendRig.signIn(me);
        // Pest is put on my list with delete false, without any friendship between us.
        FriendRig.call("010207", "blockUserNo", pest.userNo, "delete", false);
        BlackListActivity screen = FriendRig.start(BlackListActivity.class, new Intent());
        TestServers.waitFor(() -> screen.blackListAdapter.getData().size() == 1);
        // Tapping row 0 asks for confirmation; once confirmed, the list empties and the server's
        // list no longer holds pest.
        screen.itemClickListener.onItemClick(screen.blackListAdapter, null, 0);
        FriendRig.confirm();
        TestServers.waitFor(() -> screen.blackListAdapter.getData().isEmpty());
        assertFalse(FriendRig.call("010210").getData().toString().contains(pest.userNo));
    }

    private static final int RESULT_OK = android.app.Activity.RESULT_OK;

    private static Object data(String code, Store.User friend) {
        return FriendRig.data(code, "friendNo", friend.userNo);
    }

    private static Map<String, Object> firstApply() throws Exception {
        return ((List<Map<String, Object>>) FriendRig.call("010204").getData()).get(0);
    }

    /**
     * Polls Robolectric's record of started activities; the assignment inside the condition keeps
     * the intent that ended the wait, because getNextStartedActivity removes it from the record.
     */
    private static Intent waitForStart(android.app.Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServers.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The phone's contacts as the phone-book screen reads them: name and number columns. */
    public static class Contacts extends TestServers.QueryOnlyProvider {
        static String[][] rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns carry the contacts provider's names for the display name and the number.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            for (String[] row : rows) cursor.addRow(row);
            return cursor;
        }
    }
}
