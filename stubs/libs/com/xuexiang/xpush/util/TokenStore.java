// Stand-in for XPush's token cache (see com.xuexiang.xpush.XPush; its real class is not known):
// values kept in preferences of the context XPush was started with.
package com.xuexiang.xpush.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xuexiang.xpush.XPush;

public final class TokenStore {
    private TokenStore() {
    }

    static SharedPreferences preferences() {
        return XPush.getContext().getSharedPreferences("xpush", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return preferences().getString(key, "");
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
