/*
 * Exercises the group screens end to end. It covers creating a group from picked friends and the
 * owner managing admins, members and ownership. It also covers approving an invite through an IM
 * push, joining by a scanned group code against the group blacklist, the saved groups list and the
 * mention picker. group() befriends each member and creates the group as the owner, leaving the
 * owner signed in. pick() opens SelectUserActivity in a chosen mode and ticks a user, and results
 * are checked by polling the group data through data().
 */
package app.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.google.gson.Gson;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.chat.GroupBlackSetActivity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupInviteActivity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupCreateActivity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectGroupTypeActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.chat.listener2.FriendBookFragment;
import app.chat.sync.ChatUtils;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups: creating groups, managing them, the saved groups and picking users. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Test
    public void commonGroupIsCreatedWithThePickedFriends() throws Exception {
        // Two friends, both ticked below, so the new group counts 3 with me.
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob"), ann = FriendRig.user("Ann");
        FriendRig.befriend(me, bob);
        FriendRig.befriend(me, ann);
        SelectGroupTypeActivity type = FriendRig.start(SelectGroupTypeActivity.class, new Intent());
        // Choosing the common type records a start of the create screen, which the test then
        // starts from that intent.
        type.findViewById(R.id.stv_common_type).performClick();
        GroupCreateActivity create = FriendRig.start(GroupCreateActivity.class, shadowOf(type).getNextStartedActivity());
        TestServers.waitFor(() -> create.friendAdapter.getData().size() == 2);
        create.contentClickListener.onItemClick(create.friendAdapter, null, 0);
        create.contentClickListener.onItemClick(create.friendAdapter, null, 1);
        create.mCustomToolBar.getTvRight().performClick();
        Intent chat = waitForStart(create);
        // The chat start carries the new session under constant_data, and its session number is
        // the group number used for the server lookup.
        SessionEntity session = (SessionEntity) chat.getSerializableExtra("constant_data");
        Map<?, ?> group = (Map<?, ?>) FriendRig.call("010502", "groupNo", session.getSessionNo()).getData();
        assertEquals(3.0, group.get("count"));
        assertEquals(2.0, group.get("role"));
    }

    @Test
    public void ownerSetsAnAdminRemovesAMemberAndHandsTheGroupOn() throws Exception {
        // Me owns the group and bob, ann and cat are members; each picker mode must load its exact
        // candidate count before a user is ticked.
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob"), ann = FriendRig.user("Ann"), cat = FriendRig.user("Cat");
        String groupNo = group(me, bob, ann, cat);

        // addGroupAdmin lists the 3 members other than me; ticking bob and saving must add bob to
        // the server's adminList.
        SelectUserActivity admins = pick(groupNo, SelectUserActivity.SelectType.addGroupAdmin, 3, bob);
        admins.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(admins::isFinishing);
        assertTrue(((Map<?, ?>) FriendRig.call("010502", "groupNo", groupNo).getData()).get("adminList").toString().contains(bob.userNo));
        // the manage screen, over the members the chat stored, lists the owner and the admin only
        ChatDetailsEntity details = new Gson().fromJson(new Gson().toJson(data(groupNo)), ChatDetailsEntity.class);
        SessionEntity session = new SessionEntity();
        // The uid is the signed-in user's local id, the userNo modulo 100000 that signIn set.
        session.setUid(CommonEntity.getInstance().getUser().getId());
        session.setSessionNo(groupNo);
        session.setObjectType(MessageType.CMD_GROUP_CHAT_201.getObjectType());
        // Inserts the session and awaits updateSessionAsync with blockingFirst on a separate
        // thread, joined before the screen starts, so the stored members are present when the
        // manage screen reads them.
        Thread store = new Thread(() -> {
            UserDatabase.getInstance().getConditionActionDao().insertSession(session);
            ChatUtils.updateSessionAsync(session, details).blockingFirst();
        });
        store.start();
        store.join();
        Intent manage = new Intent();
        manage.putExtra(GroupManageActivity.KEY_DATA, groupNo);
        GroupManageActivity screen = FriendRig.start(GroupManageActivity.class, manage);
        // role is set once the screen has loaded, so waiting on it means the adapter rows are in
        // place.
        TestServers.waitFor(() -> screen.role != null);
        List<String> listed = new ArrayList<>();
        for (FriendEntity admin : screen.adapter.getData()) listed.add(admin.getUserNo());
        assertEquals(Arrays.asList(me.userNo, bob.userNo, null), listed); // the last row adds an admin

        // deleteChatUser also lists 3 candidates; removing cat brings the count from 4 down to 3.
        SelectUserActivity kick = pick(groupNo, SelectUserActivity.SelectType.deleteChatUser, 3, cat);
        kick.mCustomToolBar.getTvRight().performClick();
        TestServers.waitFor(() -> ((Map<?, ?>) data(groupNo)).get("count").equals(3.0));

        // With cat gone, changGroupOwn lists 2 candidates. No user is ticked because tapping ann
        // goes straight to a confirmation, after which my role reads 0.0.
        SelectUserActivity owner = pick(groupNo, SelectUserActivity.SelectType.changGroupOwn, 2, null);
        owner.itemClickListener.onItemClick(owner.friendAdapter, null, indexOf(owner.friends, ann));
        FriendRig.confirm();
        TestServers.waitFor(() -> ((Map<?, ?>) data(groupNo)).get("role").equals(0.0));
    }

    @Test
    public void memberInviteWaitsForTheOwnerWhenApprovalIsOn() throws Exception {
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob"), ann = FriendRig.user("Ann"), dan = FriendRig.user("Dan");
        String groupNo = group(me, bob, ann);
        // invitationApproval is sent as the string "true".
        FriendRig.call("010503", "groupNo", groupNo, "invitationApproval", "true");
        // The IM server subclass stores each delivered message under userNo:cmd before passing it
        // on, so the push sent to me can be found later.
        Map<String, Map<String, Object>> pushes = new java.util.concurrent.ConcurrentHashMap<>();
        new stub.im.ImServer(TestServers.start().store) {
            @Override
            protected void deliver(String userNo, Map<String, Object> message) {
                pushes.put(userNo + ":" + message.get("cmd"), message);
                super.deliver(userNo, message);
            }
        }.start(0);
        // befriend(bob, dan) leaves bob signed in, so a member rather than the owner invites dan,
        // and the count stays at 3 pending approval.
        FriendRig.befriend(bob, dan);
        FriendRig.call("010512", "groupNo", groupNo, "invitedUserNo", dan.userNo, "msg", "please");
        assertEquals(3.0, ((Map<?, ?>) data(groupNo)).get("count"));

        FriendRig.signIn(me);
        Map<String, Object> push = pushes.get(me.userNo + ":204");
        // The push stored under me:204 carries JSON content whose relationNo is the key the invite
        // screen opens with.
        String inviteNo = com.google.gson.JsonParser.parseString((String) push.get("content"))
                .getAsJsonObject().get("relationNo").getAsString();
        Intent open = new Intent();
        open.putExtra(GroupInviteActivity.KEY_DATA, inviteNo);
        GroupInviteActivity invite = FriendRig.start(GroupInviteActivity.class, open);
        TestServers.waitFor(() -> invite.inviteInfo != null);
        assertEquals(dan.userNo, invite.inviteInfo.getGroupUserList().get(0).getUserNo());
        invite.mTvEnter.performClick();
        TestServers.waitFor(invite::isFinishing);
        // Accepting as the owner raises the count to 4.
        assertEquals(4.0, ((Map<?, ?>) data(groupNo)).get("count"));
    }

    @Test
    public void scannedGroupCodeJoinsButTheGroupBlacklistKeepsOut() throws Exception {
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob"), eve = FriendRig.user("Eve"), joe = FriendRig.user("Joe");
        String groupNo = group(me, bob);
        // Eve goes on the group blacklist; the blacklist screen then shows her first among its two
        // rows, with the delete icon drawn.
        FriendRig.call("010517", "groupNo", groupNo, "blackUserNo", eve.userNo, "type", "1");
        Intent open = new Intent();
        open.putExtra(GroupBlackSetActivity.KEY_DATA, groupNo);
        GroupBlackSetActivity black = FriendRig.start(GroupBlackSetActivity.class, open);
        TestServers.waitFor(() -> black.adapter.getData().size() == 2);
        assertEquals(eve.userNo, ((FriendEntity) black.adapter.getData().get(0)).getUserNo());
        assertNotNull(((ImageView) black.adapter.getViewByPosition(0, R.id.iv_manage_delete)).getDrawable());

        // Joe and eve each scan a qrGroup code holding the group number and my number; only joe
        // must end up in the group, which makes the count 3.
        for (Store.User scanner : new Store.User[]{joe, eve}) {
            FriendRig.signIn(scanner);
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            FriendBookFragment book = FriendBookFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
            Intent scan = new Intent();
            scan.putExtra("result_type", 1);
            scan.putExtra("result_string", "qrGroup#" + groupNo + "," + me.userNo);
            // The scan result reaches the contacts fragment's onActivityResult as result_type 1
            // with the code text.
            book.onActivityResult(1, Activity.RESULT_OK, scan);
        }
        // Signs in as me again so the group data is read as the owner.
        FriendRig.signIn(me);
        TestServers.waitFor(() -> String.valueOf(data(groupNo)).contains(joe.userNo));
        assertEquals(3.0, ((Map<?, ?>) data(groupNo)).get("count"));
    }

    @Test
    public void savedGroupsListShowsTheGroupsKeptInContacts() throws Exception {
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob");
        // Two groups are created, and only kept is flagged toMailList, so the saved list shows
        // exactly that one.
        String kept = group(me, bob);
        group(me, bob);
        FriendRig.call("010504", "groupNo", kept, "toMailList", "true");
        GroupSaveActivity saved = FriendRig.start(GroupSaveActivity.class, new Intent());
        TestServers.waitFor(() -> saved.adapter.getData().size() == 1);
        assertEquals(kept, saved.adapter.getData().get(0).getGroupNo());
    }

    @Test
    public void mentionPickerReturnsTheTappedFriend() throws Exception {
        Store.User me = FriendRig.user("Me"), bob = FriendRig.user("Bob");
        FriendRig.signIn(me);
        // storeFriend puts bob where the picker reads friends, with no server friendship needed.
        TestServers.storeFriend(bob.userNo, "Bob");
        Intent open = new Intent();
        UserListActivity.putListExtras(open, UserListActivity.UserListType.friend_ait, null);
        UserListActivity list = FriendRig.start(UserListActivity.class, open);
        TestServers.waitFor(() -> list.userAdapter.getData().size() == 1);
        // Tapping the row sets RESULT_OK and puts the picked FriendEntity under requestReturn.
        list.userAdapter.getOnItemClickListener().onItemClick(list.userAdapter, null, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        FriendEntity picked = shadowOf(list).getResultIntent().getParcelableExtra("requestReturn");
        assertEquals(bob.userNo, picked.getUserNo());
    }

    /** A group made by owner (signed in afterwards) with the members, who become its friends first. */
    private static String group(Store.User owner, Store.User... members) throws Exception {
        // Member numbers are joined with a trailing comma, for example "12,34,"; the owner is not
        // in the string.
        StringBuilder nos = new StringBuilder();
        for (Store.User m : members) {
            FriendRig.befriend(owner, m);
            nos.append(m.userNo).append(',');
        }
        return (String) ((Map<?, ?>) FriendRig.call("010501", "groupMemberNos", nos.toString()).getData()).get("groupNo");
    }

    private static Object data(String groupNo) {
        return FriendRig.data("010502", "groupNo", groupNo);
    }

    /** The member picker of a kind, loaded with its candidates, with the given user ticked. */
    private static SelectUserActivity pick(String groupNo, SelectUserActivity.SelectType type, int candidates, Store.User tick) throws Exception {
        Intent open = new Intent();
        open.putExtra(SelectUserActivity.KEY_SESSION, groupNo);
        open.putExtra(SelectUserActivity.KEY_TYPE, type.ordinal());
        SelectUserActivity screen = FriendRig.start(SelectUserActivity.class, open);
        TestServers.waitFor(() -> screen.friends.size() == candidates);
        if (tick != null) {
            screen.itemClickListener.onItemClick(screen.friendAdapter, null, indexOf(screen.friends, tick));
        }
        return screen;
    }

    /**
     * A linear search by userNo that returns -1 when the user is not in the list.
     */
    private static int indexOf(List<FriendEntity> users, Store.User user) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserNo().equals(user.userNo)) return i;
        }
        return -1;
    }

    /**
     * Same polling as in FriendsTest: the assignment keeps the intent that getNextStartedActivity
     * took off Robolectric's record.
     */
    private static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServers.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }
}
