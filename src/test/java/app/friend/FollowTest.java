/*
 * Drives the follow screen end to end against the test server. Each test creates users through
 * FriendRig and builds follow relations by sending calls as different signed-in users. It then
 * opens FansAndConcernActivity for the last signed-in user and works its two tabs. Rows are acted
 * on by calling the item-child-click listeners directly with a bare View that carries a button's
 * id. Every change is awaited with TestServers.waitFor because answers arrive asynchronously. The
 * first test also asks the server for the result; the second reads the text of the laid-out row.
 */
package app.friend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.ConcernStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.activity.friend.FansAndConcernActivity;
import com.solsanix.chat.mvp.ui.fragment.ConcernListFragment;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.chat.listener2.ConcernItemChildClickListener;
import app.chat.listener2.FansItemChildClickListener;
import app.chat.listener2.FansRemoveConfirmListener;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Follows: the following and fans lists, following back, unfollowing and removing a fan. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void followingAndFansListsFollowUnfollowAndRemove() throws Exception {
        Store.User me = FriendRig.user("Me"), star = FriendRig.user("Star"), fan = FriendRig.user("Fan");
        // Each call goes out as whoever CommonEntity holds, so fan must be signed in before the
        // call that names me.
        FriendRig.signIn(fan);
        FriendRig.call("010213", "followUserNo", me.userNo, "type", true);
        // Me is signed in last, so the follow of star and the screen opened below both act as me.
        FriendRig.signIn(me);
        FriendRig.call("010213", "followUserNo", star.userNo, "type", true);
        // Sending the same follow a second time must not add a relation; the data still comes back
        // as the double 1.0.
        assertEquals("a repeated follow keeps it", 1.0, FriendRig.call("010213", "followUserNo", star.userNo, "type", true).getData());
        // The screen reads whose lists to show from this entity under KEY_DATA; only userNo and
        // nickName are set.
        FriendEntity self = new FriendEntity();
        self.setUserNo(me.userNo);
        self.setNickName("Me");
        Intent open = new Intent();
        open.putExtra(FansAndConcernActivity.KEY_DATA, self);
        FansAndConcernActivity screen = FriendRig.start(FansAndConcernActivity.class, open);

        // Tab 0 holds the following list, and its adapter appears only after loading, so the wait
        // checks it for null before reading its size.
        ConcernListFragment following = (ConcernListFragment) screen.fragments.get(0);
        TestServers.waitFor(() -> following.adapter != null && following.adapter.getData().size() == 1);
        // Star does not follow back, so the single row carries the single_concern status.
        assertEquals(ConcernStatusEnum.single_concern.getStatus(), following.adapter.getItem(0).getStatus());
        // Tapping the follow button of a followed row unfollows; the row stays in the list and its
        // status turns to no_concern once the answer arrives.
        new ConcernItemChildClickListener(following).onItemChildClick(following.adapter, view(screen, R.id.tv_concern_enter), 0);
        TestServers.waitFor(() -> following.adapter.getItem(0).getStatus() == ConcernStatusEnum.no_concern.getStatus());

        // Selecting tab 1 makes the fans fragment load; getAdapter is a static accessor that takes
        // the fragment.
        screen.mVpTabFanConcern.setCurrentItem(1);
        FansListFragment fans = (FansListFragment) screen.fragments.get(1);
        TestServers.waitFor(() -> FansListFragment.getAdapter(fans) != null && FansListFragment.getAdapter(fans).getData().size() == 1);
        FansItemChildClickListener taps = new FansItemChildClickListener(fans);
        // Following fan back from the fans tab turns that row's status to concern.
        taps.onItemChildClick(FansListFragment.getAdapter(fans), view(screen, R.id.tv_fans_enter), 0);
        TestServers.waitFor(() -> FansListFragment.getAdapter(fans).getItem(0).getStatus() == ConcernStatusEnum.concern.getStatus());

        // The delete icon opens a bottom sheet instead of removing the fan at once, and the
        // confirm listener is built over this same taps listener, which received the row tap.
        taps.onItemChildClick(FansListFragment.getAdapter(fans), view(screen, R.id.iv_fans_delete), 0);
        QMUIBottomSheet sheet = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
        // The sheet's confirm is invoked directly instead of tapping a sheet item, which is why
        // the view and tag arguments are null.
        new FansRemoveConfirmListener(taps).onClick(sheet, null, 0, null);
        TestServers.waitFor(() -> FansListFragment.getAdapter(fans).getData().isEmpty());
        // The server's list fetched with type 2 and me as target must now be empty too.
        List<?> myFans = (List<?>) FriendRig.call("010214", "type", 2, "targetUserNo", me.userNo).getData();
        assertTrue(myFans.isEmpty());
        // After unfollowing star, following fan back and removing fan, the followerCount the
        // server reports for me is 1.0.
        Map<?, ?> info = (Map<?, ?>) FriendRig.call("010216", "followUserNo", me.userNo).getData();
        assertEquals(1.0, info.get("followerCount"));
    }

    @Test
    public void removingAFanWhomIFollowRelabelsTheirFollowingRow() throws Exception {
        Store.User me = FriendRig.user("Me"), star = FriendRig.user("Star");
        FriendRig.signIn(star);
        FriendRig.call("010213", "followUserNo", me.userNo, "type", true);
        FriendRig.signIn(me);
        FriendRig.call("010213", "followUserNo", star.userNo, "type", true);
        FriendEntity self = new FriendEntity();
        self.setUserNo(me.userNo);
        FansAndConcernActivity screen = FriendRig.start(FansAndConcernActivity.class, new Intent().putExtra(FansAndConcernActivity.KEY_DATA, self));
        ConcernListFragment following = (ConcernListFragment) screen.fragments.get(0);
        TestServers.waitFor(() -> following.adapter != null && following.adapter.getData().size() == 1);
        assertEquals(screen.getString(R.string.concern_together), followButton(following).getText().toString());

        screen.mVpTabFanConcern.setCurrentItem(1);
        FansListFragment fans = (FansListFragment) screen.fragments.get(1);
        TestServers.waitFor(() -> FansListFragment.getAdapter(fans) != null && FansListFragment.getAdapter(fans).getData().size() == 1);
        FansItemChildClickListener taps = new FansItemChildClickListener(fans);
        taps.onItemChildClick(FansListFragment.getAdapter(fans), view(screen, R.id.iv_fans_delete), 0);
        new FansRemoveConfirmListener(taps).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, null);
        TestServers.waitFor(() -> FansListFragment.getAdapter(fans).getData().isEmpty());
        // followButton lays the list out again, so the text read comes from the row as it is now
        // bound.
        assertEquals(screen.getString(R.string.concerned), followButton(following).getText().toString());
    }

    /** The follow button of the first row, as the laid-out list shows it. */
    private static TextView followButton(ConcernListFragment list) {
        // The RecyclerView has no size in the test until it is measured and laid out; an exact
        // 1080 by 1920 pass makes it bind row 0, otherwise findViewByPosition would return null.
        list.mRvConcernList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.mRvConcernList.layout(0, 0, 1080, 1920);
        return list.mRvConcernList.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_concern_enter);
    }

    /**
     * A detached View used only for its id, which the row listeners read to tell which button of
     * the row was tapped.
     */
    private static View view(FansAndConcernActivity screen, int id) {
        View v = new View(screen);
        v.setId(id);
        return v;
    }
}
