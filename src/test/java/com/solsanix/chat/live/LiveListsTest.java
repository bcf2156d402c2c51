/*
 * Exercises two live-module list screens against the stub servers: first the server-side calls set
 * up rooms and gifts, then a Robolectric activity loads the list and its visible rows are checked.
 * Both tests share one calling path. live() adds the user's uid and token to every request.
 * signedIn() makes a user who holds a token. liveLogin() points the app's live module at that same
 * user before the screen is built, so the screen fetches data the test has just written.
 */
package com.solsanix.chat.live;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.activity.LiveContributeActivity;
import com.solsanix.chat.mvp.ui.live.activity.LiveRecordActivity;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.Servers;
import stub.api.ApiServer;
import stub.api.AsUser;
import stub.api.AccountCodes;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** An anchor's contribution list and live records, as the server counts them. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {

    /** A live service as the user's own app asks it (uid and token of the live login). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> live(Store.User u, String service, Object... keyValues) throws Exception {
        // Four slots go in front of the caller's alternating key/value pairs, so a call with N
        // extra arguments sends N + 4 values, uid first and token second.
        Object[] kv = new Object[keyValues.length + 4];
        kv[0] = "uid";
        kv[1] = u.userNo;
        kv[2] = "token";
        kv[3] = u.token;
        System.arraycopy(keyValues, 0, kv, 4, keyValues.length);
        // The reply is cast to a map without a check; callers read single fields such as "stream"
        // or "orderid" from it.
        return (Map<String, Object>) AsUser.call(Servers.api, u, service, kv);
    }

    static Store.User signedIn() throws Exception {
        Store.User u = TestServers.newUser();
        // A token is issued in the API store so that the token live() sends belongs to a signed-in
        // user.
        Servers.api.store.newToken(u);
        return u;
    }

    /** The app signed in as u, for the live module. */
    static void liveLogin(Store.User u) {
        // Sets the login the live screens use for their own requests; it must run before the
        // activity is built.
        AppConfig.getInstance().setLoginInfo(u.userNo, u.token, false);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView has laid out are counted, so rows scrolled off-screen are not
        // in the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Rows that lack a view with this id are skipped rather than added as empty text.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void recordsKeepTheShowsThatWentLive() throws Exception {
        Store.User anchor = signedIn();
        // The first room is stopped without ever being set live, so it should leave no record.
        String stream = (String) live(anchor, "Live.createRoom", "title", "never pushed").get("stream");
        live(anchor, "Live.stopRoom", "stream", stream);
        stream = (String) live(anchor, "Live.createRoom", "title", "Evening songs").get("stream");
        // Status 1 marks the second room as live before it stops; only this show is expected in
        // the records.
        live(anchor, "Live.changeLive", "stream", stream, "status", 1);
        live(anchor, "Live.stopRoom", "stream", stream);

        liveLogin(anchor);
        // A bean holding just the anchor's id is enough to make the records screen ask for that
        // user's shows.
        UserBean me = new com.google.gson.Gson().fromJson("{\"id\":\"" + anchor.userNo + "\"}", UserBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRecordActivity.class).putExtra("userBean", me);
        LiveRecordActivity activity = Robolectric.buildActivity(LiveRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_list);
        // The list loads asynchronously, so the test waits for a first row before comparing.
        TestServers.waitFor(() -> !texts(list, R.id.tv_record_title).isEmpty());
        assertEquals(List.of("Evening songs"), texts(list, R.id.tv_record_title));
    }

    @Test
    public void contributionRanksGiversByCoinsAndRefusesWhatTheyCannotPay() throws Exception {
        Store.User anchor = signedIn();
        Store.User small = signedIn();
        Store.User big = signedIn();
        String stream = (String) live(anchor, "Live.createRoom", "title", "show").get("stream");
        live(anchor, "Live.changeLive", "stream", stream, "status", 1);
        for (Store.User viewer : new Store.User[]{small, big}) {
            // Each viewer buys 60 coins, and the order is marked paid in the stub account server.
            AccountCodes.paid(Servers.api, (String) live(viewer, "Charge.getAliOrder", "coin", "60").get("orderid"));
        }
        // Gift 2 costs 10 coins: small pays 10 and big pays 20, so the anchor ends with 3 × 10 =
        // 30 votes.
        live(small, "Live.sendGift", "liveuid", anchor.userNo, "stream", stream, "giftid", 2);
        live(big, "Live.sendGift", "liveuid", anchor.userNo, "stream", stream, "giftid", 2);
        live(big, "Live.sendGift", "liveuid", anchor.userNo, "stream", stream, "giftid", 2);
        try {
            // Small has 50 coins left, and gift 3 costs more than that, so the server must refuse
            // it with code 1001 and take nothing.
            live(small, "Live.sendGift", "liveuid", anchor.userNo, "stream", stream, "giftid", 3);
            fail("a gift dearer than the balance was taken");
        } catch (ApiServer.Fail refused) {
            assertEquals("1001", refused.code);
        }
        assertEquals(50L, (long) AccountCodes.coins.get(small.userNo));
        assertEquals(30L, (long) AccountCodes.votes.get(anchor.userNo));

        liveLogin(small);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveContributeActivity.class).putExtra("toUid", anchor.userNo);
        LiveContributeActivity activity = Robolectric.buildActivity(LiveContributeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_live_list);
        // The wait ends only when both givers are laid out; big comes first with 20 coins against
        // small's 10.
        TestServers.waitFor(() -> texts(list, R.id.tv_rank_name).size() == 2);
        assertEquals(List.of("user" + big.userNo, "user" + small.userNo), texts(list, R.id.tv_rank_name));
        assertEquals("20 coin", texts(list, R.id.tv_rank_coin).get(0));
    }
}
