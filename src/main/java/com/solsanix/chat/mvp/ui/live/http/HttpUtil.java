/*
 * Wraps HttpClient.get with one static method per server service, each building its query params
 * and using the service's short name as the request tag. Most requests start from userParams for
 * the signed-in uid and token. getBaseInfo and getConfig also store the first info element in
 * AppConfig before passing every callback through, while the rest hand the caller's callback
 * straight to the client. Because tags are per method, cancel with a method name stops all pending
 * calls of that method at once.
 */
package com.solsanix.chat.mvp.ui.live.http;

import android.content.Context;

import com.solsanix.chat.mvp.ui.live.AppConfig;

import java.util.HashMap;
import java.util.Map;

/** The live module's requests, each tagged with its own name for cancel(). */
public class HttpUtil {

    /**
     * Returns a fresh mutable map on each call, so callers can add their own params without
     * touching other requests.
     */
    public static Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppConfig.getInstance().getUid());
        params.put("token", AppConfig.getInstance().getToken());
        return params;
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** The signed-in user's live profile (UserBean); AppConfig keeps it. */
    public static void getBaseInfo(HttpCallback<?> callback) {
        HttpClient.getInstance().get("User.getBaseInfo", "getBaseInfo", userParams(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a success with code 0 and a first info element updates AppConfig; the
                // caller's onSuccess is called for every code, so it must check code itself.
                if (code == 0 && info != null && info.length > 0) {
                    AppConfig.getInstance().setUserBean(info[0]);
                }
                callback.onSuccess(code, msg, info);
            }

            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * The context is ignored and the request is the same as getBaseInfo(callback).
     */
    public static void getBaseInfo(HttpCallback<?> callback, Context context) {
        getBaseInfo(callback);
    }

    /** The live module's settings (ConfigBean); AppConfig keeps them. */
    public static void getConfig(HttpCallback<?> callback, Context context) {
        // The params map is empty, so no uid or token is sent, and the context argument is
        // ignored.
        HttpClient.getInstance().get("Home.getConfig", "getConfig", new HashMap<>(), new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    AppConfig.getInstance().setConfig(info[0]);
                }
                callback.onSuccess(code, msg, info);
            }

            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /** Coin balance and the recharge rules: info[0] {coin, rules, pay types and keys}. */
    public static void getBalance(HttpCallback<?> callback) {
        // Passes the caller's callback straight through; nothing is stored, so the caller parses
        // info[0] itself.
        HttpClient.getInstance().get("User.getBalance", "getBalance", userParams(), callback);
    }

    /**
     * page goes out as the p param, so page 2 sends p=2; type is passed through unchanged.
     */
    public static void profitList(String type, int page, HttpCallback<?> callback) {
        Map<String, String> params = userParams();
        params.put("type", type);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Home.profitList", "profitList", params, callback);
    }

    /**
     * Same params as profitList, but the Home.consumeList service and its own tag, so cancelling
     * one leaves the other running.
     */
    public static void consumeList(String type, int page, HttpCallback<?> callback) {
        Map<String, String> params = userParams();
        params.put("type", type);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Home.consumeList", "consumeList", params, callback);
    }

    /** The live rooms of one class, a page at a time. */
    public static void getClassLive(int classId, int page, HttpCallback<?> callback) {
        // classId is sent as liveclassid, the same param createRoom uses to file a new room under
        // a class.
        Map<String, String> params = userParams();
        params.put("liveclassid", String.valueOf(classId));
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Home.getClassLive", "getClassLive", params, callback);
    }

    /** Opens the signed-in user's room: info[0] is the room (LiveBean) with its push address in "push". */
    public static void createRoom(String title, int classId, HttpCallback<?> callback) {
        // The title is sent as given; an empty title is not checked here.
        Map<String, String> params = userParams();
        params.put("title", title);
        params.put("liveclassid", String.valueOf(classId));
        HttpClient.getInstance().get("Live.createRoom", "createRoom", params, callback);
    }

    /** The room's push started (status 1): from now on it is listed as live. */
    public static void changeLive(String stream, int status, HttpCallback<?> callback) {
        // status is sent as its decimal text, so status 1 sends status=1.
        Map<String, String> params = userParams();
        params.put("stream", stream);
        params.put("status", String.valueOf(status));
        HttpClient.getInstance().get("Live.changeLive", "changeLive", params, callback);
    }

    /** Closes the room; a show that went live is kept in the anchor's live records. */
    public static void stopRoom(String stream, HttpCallback<?> callback) {
        // Identified by stream alone besides the user's uid and token.
        Map<String, String> params = userParams();
        params.put("stream", stream);
        HttpClient.getInstance().get("Live.stopRoom", "stopRoom", params, callback);
    }

    /** The gifts that can be sent, with their prices (LiveGiftBean). */
    public static void getGiftList(HttpCallback<?> callback) {
        HttpClient.getInstance().get("Live.getGiftList", "getGiftList", userParams(), callback);
    }

    /** Sends one gift to the anchor of a room, paid with coins: info[0] {coin, votestotal}. */
    public static void sendGift(String liveUid, String stream, int giftId, HttpCallback<?> callback) {
        // Every call sends exactly one gift because giftcount is fixed at 1, so n gifts take n
        // requests.
        Map<String, String> params = userParams();
        params.put("liveuid", liveUid);
        params.put("stream", stream);
        params.put("giftid", String.valueOf(giftId));
        params.put("giftcount", "1");
        HttpClient.getInstance().get("Live.sendGift", "sendGift", params, callback);
    }

    /** Who gave an anchor the most coins (ListBean rows), a page at a time. */
    public static void getContribute(String toUid, int page, HttpCallback<?> callback) {
        // touid names the anchor whose contributors are listed; page goes out as p.
        Map<String, String> params = userParams();
        params.put("touid", toUid);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Live.getContribute", "getContribute", params, callback);
    }

    /** A user's finished live shows (LiveRecordBean rows), a page at a time. */
    public static void getLiveRecord(String toUid, int page, HttpCallback<?> callback) {
        // Same paging as getContribute, under the User.getLiveRecord service.
        Map<String, String> params = userParams();
        params.put("touid", toUid);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("User.getLiveRecord", "getLiveRecord", params, callback);
    }
}
