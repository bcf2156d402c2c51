package com.solsanix.chat;

import android.content.Context;
import android.os.Looper;

import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.HtmlConfig;
import com.solsanix.chat.mvp.ui.live.http.HttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import app.util2.SpUtil;
import app.util2.TripleDesUtils;
import stub.Servers;
import stub.api.ApiServer;
import stub.api.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in servers, started in-process on a free loopback port, with the app
 * pointed at them through its own settings (the spUrl preference the start screen reads, and the
 * hosts it applies from it).
 */
public final class TestServers {
    public static final String PASSWORD = "secret123";
    public static int phones;

    private TestServers() {
    }

    public static ApiServer start() throws Exception {
        ApiServer api = Servers.startApi();
        Context app = RuntimeEnvironment.getApplication();
        String url = api.baseUrl();
        SpUtil.putString(app, "spUrl", url);
        AppConstants.baseUrl = url;
        AppConfig.HOST = url;
        HttpClient.getInstance().clearHttpClient();
        HttpClient.getInstance().init();
        HtmlConfig.reset();
        return api;
    }

    /** A registered user (as 010002 leaves it), with the password as the app sends it. */
    public static Store.User newUser() throws Exception {
        String phone = "139" + String.format("%08d", ++phones);
        return start().store.addUser(phone, TripleDesUtils.decodeQuietly(PASSWORD));
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            main.idle();
            Thread.sleep(10);
        }
        main.idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
