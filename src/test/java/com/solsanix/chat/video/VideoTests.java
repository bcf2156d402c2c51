/*
 * Helpers for short-video tests that share one stub API server through the static api field: login
 * starts it, signs in a fresh user and fixes the app's location, and call sends requests to it as
 * a given user. login must run first, because call, publish and videosOf all read api. show and
 * next host fragments and started activities under Robolectric.
 */
package com.solsanix.chat.video;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;
import com.solsanix.chat.TestServers;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import app.base.BaseFragment;
import stub.api.ApiServer;
import stub.api.AsUser;
import stub.api.Store;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the short-video tests: a user signed in through the login screen, videos on the server. */
final class VideoTests {
    static ApiServer api;

    private VideoTests() {
    }

    /** A fresh user, signed in over the app's own login request, standing at People's Square. */
    static Store.User login() throws Exception {
        api = TestServers.start();
        // The user record is looked up in the server's store by the number that the app's own
        // sign-in returned.
        Store.User user = api.store.byNo.get(TestServers.signIn().getUserNo());
        // The location lives in the app-wide CommonEntity instance, so these values stay in place
        // for the rest of the test unless something changes them.
        LocationEntity here = CommonEntity.getInstance().getLocationEntity();
        here.setLat(31.2304);
        here.setLng(121.4737);
        here.location = "People's Square";
        return user;
    }

    /** A video the user published (030406), at the given place; the topics are #names in special content. */
    static Map<String, Object> publish(Store.User user, String content, double lat, double lon, boolean open, String... topics) throws Exception {
        JsonArray special = new JsonArray();
        for (String topic : topics) {
            JsonObject item = new JsonObject();
            item.addProperty("content", "#" + topic);
            item.addProperty("type", "1");
            special.add(item);
        }
        // The video path comes from content.hashCode(), so two videos with the same text get the
        // same file name. specialContent is sent as null when no topics are given. Topics "food"
        // and "city" become the items "#food" and "#city", each of type "1".
        call("030406", user, "videoPath", "files/" + content.hashCode() + ".mp4", "abbrImg", "files/cover.jpg", "content", content,
                "lat", lat, "lon", lon, "open", open, "specialContent", topics.length > 0 ? special : null);
        // Returns element 0 of the owner's own list, which is the new video only if that list puts
        // it first.
        return videosOf(user, user).get(0);
    }

    /** The owner's videos as viewer sees them (030401, type 4), newest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> videosOf(Store.User viewer, Store.User owner) throws Exception {
        return (List<Map<String, Object>>) call("030401", viewer, "type", 4, "targetUserNo", owner.userNo);
    }

    /** keyValues: key, value, key, value... */
    static Object call(String code, Store.User user, Object... keyValues) throws Exception {
        return AsUser.call(api, user, code, keyValues);
    }

    /** The fragment shown in a plain host screen, made visible as a pager shows its page. */
    static <F extends BaseFragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from, Class<A> type) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls
        // check each started activity in turn.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment fragmentTagged(FragmentActivity host, String tag) {
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
