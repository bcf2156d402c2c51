package com.solsanix.chat.mvp.ui.live.http;

import android.content.Context;

import com.solsanix.chat.mvp.ui.live.AppConfig;

import java.util.HashMap;
import java.util.Map;

/** The live module's requests, each tagged with its own name for cancel(). */
public class HttpUtil {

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

    public static void getBaseInfo(HttpCallback<?> callback, Context context) {
        getBaseInfo(callback);
    }

    /** The live module's settings (ConfigBean); AppConfig keeps them. */
    public static void getConfig(HttpCallback<?> callback, Context context) {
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
        HttpClient.getInstance().get("User.getBalance", "getBalance", userParams(), callback);
    }

    public static void profitList(String type, int page, HttpCallback<?> callback) {
        Map<String, String> params = userParams();
        params.put("type", type);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Home.profitList", "profitList", params, callback);
    }

    public static void consumeList(String type, int page, HttpCallback<?> callback) {
        Map<String, String> params = userParams();
        params.put("type", type);
        params.put("p", String.valueOf(page));
        HttpClient.getInstance().get("Home.consumeList", "consumeList", params, callback);
    }
}
