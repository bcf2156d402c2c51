/*
 * Shared helpers that the friend and group tests build their scenarios from. user and signIn
 * create a server user and make it the client's current user. call sends a txn code through
 * ApiClient as that user and waits until its observer fires. befriend chains these, so the user
 * signed in last is the one that later calls and started screens act as. start and confirm drive
 * screens through Robolectric.
 */
package app.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ResponseObserver;
import stub.api.Store;

/**
 * Shared steps of the friends and groups tests: users on the stand-in server, signing one in as
 * the login screen leaves it, requests sent through the app's ApiClient as the signed-in user, and
 * screens started and tapped.
 */
final class FriendRig {
    private FriendRig() {
    }

    /**
     * Each user is new on the server; the nickname goes into its profile map, and signIn later
     * copies it into the local User name.
     */
    static Store.User user(String nickName) throws Exception {
        Store.User u = TestServers.newUser();
        u.profile.put("nickName", nickName);
        return u;
    }

    /** Signs u in: a new token on the server, the user with it in CommonEntity. */
    static void signIn(Store.User u) throws Exception {
        // TestServers.start() is called on every sign-in to reach the store, which issues the
        // token the client then sends.
        String token = TestServers.start().store.newToken(u);
        User user = new User();
        // The local id is userNo modulo 100000; for example, userNo 1234567 gives id 34567.
        // GroupsTest uses this id as a session uid, and parseInt requires a numeric userNo.
        user.setId(Integer.parseInt(u.userNo) % 100000);
        user.setUserNo(u.userNo);
        user.setToken(token);
        user.setPhone(u.phone);
        user.setName(String.valueOf(u.profile.get("nickName")));
        // CommonEntity is a process-wide instance, so this replaces the previous user for every
        // later request and screen.
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(u.userNo);
    }

    /** Sends one txn code as the signed-in user and returns the answer; params are key, value pairs. */
    static BaseEntity<Object> call(String txnCode, Object... params) throws Exception {
        // Starts from the client's own request map, then lays params over it in pairs; for
        // example, ("groupNo", "7", "type", "1") adds two entries, so params must have an even
        // count.
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        // A one-slot array, because the anonymous observer can only write through a reference the
        // lambda and method share.
        BaseEntity<Object>[] answer = new BaseEntity[1];
        ApiClient.getInstance().request(map, txnCode, (app.view.LoadingView) null).subscribe(new ResponseObserver() {
            @Override
            public void onHandleSuccess(Object result) {
                answer[0] = (BaseEntity<Object>) result;
            }

            @Override
            public boolean onHandleError(BaseEntity baseEntity) {
                // Errors are stored as the answer too, so a failed code reaches the caller as a
                // BaseEntity with its retCode instead of leaving the wait unfilled.
                answer[0] = baseEntity;
                return true;
            }
        }.setJsonDecode(true));
        // Polls until one of the two callbacks has filled the slot.
        TestServers.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The data of one answer, for conditions polled while waiting. */
    static Object data(String txnCode, Object... params) {
        // Wraps call's checked exception so that this can run inside the polling lambdas the tests
        // pass to waitFor.
        try {
            return call(txnCode, params).getData();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** b asks a to be friends and a accepts; a is signed in afterwards. */
    static void befriend(Store.User a, Store.User b) throws Exception {
        // b applies first, then a is signed in to read and accept. applies.get(0) is taken to be
        // b's request, which assumes no other request of a's is listed before it.
        signIn(b);
        call("010203", "appliedUserNo", a.userNo, "msg", "hi");
        signIn(a);
        List<Map<String, Object>> applies = (List<Map<String, Object>>) call("010204").getData();
        call("010205", "applyNo", applies.get(0).get("applyNo"));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The component is set on the caller's own Intent. setup() runs create, start and resume
        // before the activity is returned.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the confirm button of the confirmation dialog shown last. */
    static void confirm() {
        // Takes the latest dialog Robolectric recorded, so it must follow right after the tap that
        // shows the dialog, and that dialog must contain a bt_confirm view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.bt_confirm);
        button.performClick();
    }
}
