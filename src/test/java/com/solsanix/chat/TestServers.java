/*
 * Shared helpers that let the Robolectric tests run the app against in-process API and IM servers.
 * start() comes first in a test: it starts the API server, resets app-wide singletons once per new
 * application, and repoints every place the app reads its base URL from before rebuilding the HTTP
 * client; startIm(), newUser() and signIn() all go through it. signIn() performs a real login
 * request and copies the answer into CommonEntity and AppConfig. click() and waitFor() run the
 * main looper, so UI callbacks and answers from other threads are delivered on the test thread.
 */
package com.solsanix.chat;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.HtmlConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.LoginEntity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.constants.AppConstants;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.ActivityStack;
import app.util2.ClickThrottle;
import app.util2.SpUtil;
import app.util2.TripleDesUtils;
import stub.Servers;
import stub.api.ApiServer;
import stub.api.Store;
import stub.im.ImServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in servers, started in-process on a free loopback port, with the app
 * pointed at them through its own settings (the spUrl preference the start screen reads, and the
 * hosts it applies from it).
 */
public final class TestServers {
    public static final String PASSWORD = "secret123";
    /**
     * Counter behind newUser's phone numbers; being static, it keeps rising across tests in the
     * same JVM, so numbers do not repeat.
     */
    public static int phones;
    /**
     * The application the singletons were last reset for; a different one means a new test has
     * begun.
     */
    static Context lastApp;

    private TestServers() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = Servers.startApi();
        Context app = RuntimeEnvironment.getApplication();
        // The reset runs once per application, so a test that calls start() several times keeps
        // the state it has built.
        if (app != lastApp) {
            lastApp = app;
            forgetEarlierTests();
        }
        String url = api.baseUrl();
        SpUtil.putString(app, "spUrl", url);
        // the IM host list too, never the fixed address: nothing listens on port 1, until startIm() names its server
        if (SpUtil.getString(app, AppConstants.spServiceListKey, null) == null) {
            SpUtil.putString(app, AppConstants.spServiceListKey, "[{\"host\":\"127.0.0.1\",\"port\":1}]");
        }
        // The base URL is held in several places the app reads separately; all are set so no code
        // path still sees an earlier host.
        AppConstants.baseUrl = url;
        AppConfig.HOST = url;
        // The HTTP client is rebuilt after the hosts change, so init() works from the values set
        // just above.
        HttpClient.getInstance().clearHttpClient();
        HttpClient.getInstance().init();
        HtmlConfig.reset();
        return api;
    }

    /** Starts the IM server too and points the app at it through its host-list preference. */
    public static ImServer startIm() throws Exception {
        start();
        ImServer im = Servers.startIm();
        // Overwrites the port-1 entry start() may have written; since the key is then set, a later
        // start() leaves this server's port in place.
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + im.port() + "}]");
        return im;
    }

    /**
     * Each test runs on a new application in the same JVM: drops what the app's singletons kept
     * from earlier tests (screens on the activity stack and subscribed to the event bus, the last
     * click) and gives OkDownload this test's context and the free space it checks before it sizes a
     * file (Robolectric's StatFs reports none), as a fresh process on a device would have them.
     */
    static void forgetEarlierTests() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // Activities of earlier applications are dropped from the stack; those of the current one
        // stay.
        ActivityStack.activities.removeIf(a -> a.getApplication() != app);
        // Setting the last click to minus the minimum interval puts a test's first click, at any
        // time of 0 or later, at least MIN_INTERVAL_MS after it, so the throttle lets it through.
        ClickThrottle.lastClickTime = -ClickThrottle.MIN_INTERVAL_MS;
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.solsanix.chat.com.liulishuo.okdownload");
        // Registers 1 << 20 (1,048,576) blocks of total, free and available space on the root
        // path, so the free-space check finds room.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        Field okDownload = OkDownload.class.getDeclaredField("singleton");
        okDownload.setAccessible(true);
        // Clearing the static singleton makes OkDownload build a new one on next use, from the
        // provider set up above with this test's context.
        okDownload.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the default instance drops every subscriber left by earlier tests; the next
        // EventBus.getDefault() builds a new bus.
        bus.set(null, null);
    }

    /** A friend in the signed-in user's friend book, as the contacts tab stores it after syncing with the server. */
    public static void storeFriend(String userNo, String nickName) throws InterruptedException {
        com.nordelor.common.dao.room.entity.FriendDetailsTable row = new com.nordelor.common.dao.room.entity.FriendDetailsTable();
        row.setUid(CommonEntity.getInstance().getUser().getId());
        row.setUserNo(userNo);
        row.setNickName(nickName);
        row.setStatus(com.nordelor.common.enums.FriendStatusEnum.friend.getStatus());
        // Room refuses queries on the main thread, so the insert runs on its own thread and join()
        // waits until it has finished before returning.
        Thread insert = new Thread(() -> com.nordelor.common.dao.UserDatabase.getInstance().getUserDao().insertFriend(row));
        insert.start();
        insert.join();
    }

    /** A device content provider that a test fills for one query; it takes no writes. */
    public abstract static class QueryOnlyProvider extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows, leaving
         * query, which subclasses supply, as the only working call.
         */
        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A registered user (as 010002 leaves it), with the password as the app sends it. */
    public static Store.User newUser() throws Exception {
        // Phones are "139" plus the counter padded to eight digits; the third call, for example,
        // gives 13900000003.
        String phone = "139" + String.format("%08d", ++phones);
        // The password is stored in the form decodeQuietly gives, the same form the login request
        // sends, so a login with PASSWORD matches it.
        return start().store.addUser(phone, TripleDesUtils.decodeQuietly(PASSWORD));
    }

    /**
     * Signs a fresh user in over the app's own wire (010001 through ApiClient) and makes it the
     * session as the login screen's callback does: the current user, with its token.
     */
    public static User signIn() throws Exception {
        Store.User u = newUser();
        Map<String, Object> p = ApiClient.getInstance().createRequestMap();
        p.put("phone", u.phone);
        p.put("loginPwd", TripleDesUtils.decodeQuietly(PASSWORD));
        AtomicReference<LoginEntity> answer = new AtomicReference<>();
        // The observer only records a success; on a failure answer stays null and waitFor fails
        // with "timed out".
        ApiClient.getInstance().request(p, "010001", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", null)
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onHandleSuccess(Object result) {
                        answer.set((LoginEntity) ((BaseEntity<?>) result).getData());
                    }
                }.setClass(LoginEntity.class, false));
        waitFor(() -> answer.get() != null);
        LoginEntity e = answer.get();
        User user = new User();
        user.setUserNo(e.getUserNo());
        user.setToken(e.getToken());
        user.setPhone(e.getPhone());
        user.setAccount(e.getPhone());
        user.setName(e.getNickName());
        user.setChatId(e.getChatId());
        user.setStatus(1);
        // The session is written to CommonEntity (user and userNo) and to AppConfig (uid and token
        // with a true flag), so code reading either finds the signed-in user.
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(user.getUserNo());
        AppConfig.getInstance().setLoginInfo(e.getUid(), e.getToken(), true);
        return user;
    }

    /**
     * Taps a view as a user does, after the last tap's debounce has passed (ButterKnife's click
     * listeners re-enable themselves through the main looper, which each test starts afresh).
     */
    public static void click(android.view.View view) throws ReflectiveOperationException {
        // Idling first runs pending main-looper work, including a debounced listener's re-enable
        // post, before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting the static enabled flag directly opens the debounce even when an earlier test's
        // re-enable post never ran on its looper.
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper, checks the condition, then sleeps 10 ms; 500 rounds
        // give about five seconds before "timed out". Idling inside the loop is what delivers
        // answers that other threads post to the main thread.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500; i++) {
            main.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
