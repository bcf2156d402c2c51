/*
 * Gives the shop tests their shared setup and the helpers that drive screens under Robolectric.
 * signIn must run first in every test: it waits for calls still running from the previous test,
 * starts the test API server, makes a new user with a token, and resets the app's static click
 * state and the CommonEntity singleton. It fills the static api and me fields, which smallShop,
 * commodity and openShop then use to seed the server's ShopState and, where the app reads a cache,
 * CommonEntity as well. waitFor, launch, started and next move from screen to screen by running
 * the main looper until answers arrive and by following the intents a screen starts.
 */
package com.solsanix.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.nordelor.common.entity.ShopVerityEntity;
import com.nordelor.common.entity.SmallShopEntity;
import com.solsanix.chat.TestServers;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.util2.ClickThrottle;
import app.util2.CommonUtils;
import stub.api.ApiServer;
import stub.api.ShopState;
import stub.api.Store;

/** The seller tests' shared steps: the stand-in server, a signed-in user, and following the screens. */
final class SellerTestSupport {
    /**
     * Set by signIn and read by every seeding helper, so calling one of them before signIn throws
     * a NullPointerException.
     */
    static ApiServer api;
    /**
     * The signed-in user. Its userNo keys the seeded small shop and its token goes into the app's
     * cached User.
     */
    static Store.User me;

    private SellerTestSupport() {
    }

    /** Starts the stand-in server, points the app at it and signs a new user in. */
    static ApiServer signIn() throws Exception {
        // an earlier test's answers still on their way land before the user changes (they are
        // opened with the signed-in user's token)
        if (RetrofitClient.retrofit != null) {
            // The cast requires the Retrofit client to be built on an OkHttpClient, because only
            // that client's dispatcher counts the calls still running.
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.retrofit.callFactory()).dispatcher();
            waitFor("the last test's answers", () -> calls.runningCallsCount() == 0);
        }
        api = TestServers.start();
        CommonUtils.setBaseUrl(api.baseUrl());
        me = TestServers.newUser();
        // A fresh token is stored for the new user on the server, so the token copied into the
        // app's User below is one the server knows.
        api.store.newToken(me);
        User user = new User();
        user.setUserNo(me.userNo);
        user.setToken(me.token);
        // the app's statics outlive a test, its clock and main looper do not: no click of an
        // earlier test counts, and the bound views' debouncer, whose re-enabling an earlier test
        // may have left queued, is on again
        ClickThrottle.lastClickTime = -ClickThrottle.MIN_INTERVAL_MS;
        // The flag is a private static field, so it is reached by reflection and set with a null
        // target. If the field is renamed, getDeclaredField throws NoSuchFieldException and every
        // test's setup fails.
        java.lang.reflect.Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.setBoolean(null, true);
        // Both shop caches are cleared, so each test starts with no shop; smallShop and openShop
        // fill them again when a test needs one.
        CommonEntity common = CommonEntity.getInstance();
        common.setUser(user);
        common.setSmallShopEntity(null);
        common.setShopStatusDetailsEntity(null);
        return api;
    }

    /** A small shop of the signed-in user in the server's state, and the app's cached status of it. */
    static String smallShop() {
        // The shop number comes from the user, so userNo 1234 gives SS1234. A second call for the
        // same user overwrites the first record under that key.
        String shopNo = "SS" + me.userNo;
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("userNo", me.userNo);
        shop.put("shopNo", shopNo);
        shop.put("shopName", "Li's shop");
        ShopState.of(api).smallShops.put(shopNo, shop);
        ShopVerityEntity vo = new ShopVerityEntity();
        vo.shopNo = shopNo;
        ShopStatusDetailsEntity status = new ShopStatusDetailsEntity();
        status.checkShopStatus = 3;
        status.shopUserVO = vo;
        // The cached status names the same shopNo as the server's record, so the app's idea of the
        // user's small shop matches the server's state.
        CommonEntity.getInstance().setShopStatusDetailsEntity(status);
        return shopNo;
    }

    /** A commodity of that small shop in the server's state. */
    static String commodity(String shopNo) {
        Map<String, Object> c = new LinkedHashMap<>();
        // System.nanoTime keeps item numbers apart between calls, so several commodities can be
        // seeded without replacing each other in the map keyed by itemNo.
        c.put("itemNo", "IT" + System.nanoTime());
        c.put("shopNo", shopNo);
        c.put("itemName", "Kettle");
        ShopState.of(api).commodities.put((String) c.get("itemNo"), c);
        return (String) c.get("itemNo");
    }

    /** A shop for the signed-in user in the server's state, and the app's cached view of it. */
    static Map<String, Object> openShop() {
        // The id comes from ShopState.newId, which also numbers goods and orders, and it keys the
        // shops table. The cached SmallShopEntity copies the id and the name, so the app's cache
        // matches the server's record.
        ShopState st = ShopState.of(api);
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("id", st.newId());
        shop.put("shopName", "Seller " + me.userNo);
        shop.put("sellerUserNo", me.userNo);
        shop.put("shopStatus", 1);
        st.shops.put((Integer) shop.get("id"), shop);
        SmallShopEntity cached = new SmallShopEntity();
        cached.shopId = (Integer) shop.get("id");
        cached.shopName = (String) shop.get("shopName");
        CommonEntity.getInstance().setSmallShopEntity(cached);
        return shop;
    }

    /**
     * Runs the main looper until the condition holds (answers come back from the server's thread),
     * for up to three of the helper's rounds: a machine busy with other builds answers slowly.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Rounds count from 1. The first two timeouts are caught and retried, and the third
        // becomes an AssertionError naming what was awaited, so the total wait is three times
        // TestServers.waitFor's own limit.
        for (int round = 1; ; round++) {
            try {
                TestServers.waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (round == 3) throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    /**
     * A null intent becomes an empty one. Robolectric's setup takes the activity through create,
     * start, resume and visible, so its views exist when it returns.
     */
    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup().get();
    }

    /** Waits until the screen starts the given one (for a result or not) and returns its intent. */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // The one-element array lets the lambda keep a match across waitFor's polls; once an
        // intent is found, the loop is skipped and no more started intents are used up.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // seen during the scan are dropped and a later started call will not find them.
            for (Intent i = found[0] != null ? null : shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                // Intents are matched by their component's class name, so intents without a
                // component are passed over.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the screen starts the given one, then starts it from that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        return launch(screen, started(from, screen));
    }

    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + id, view);
        // past the click throttle's window, as a person's next tap is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling after the click runs whatever the click posted to the main looper before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast has no null check, so an id missing from the screen throws a NullPointerException,
     * where click fails with an assertion instead.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Whether the latest dialog shows the text (the app shows the server's refusals in one). */
    static boolean dialogShows(String text) {
        // Only the most recent dialog is searched, so a dialog opened after the one holding the
        // text hides it.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Compares the whole text exactly, not a part of it, and walks the view tree depth first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (contains(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
