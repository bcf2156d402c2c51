/*
 * Reads the SDK's private preferences file and writes longs and JSON-serialized objects to it.
 * Each write is applied asynchronously.
 */
package app.linkpartner.sdk.smartlink.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import smartlink.config.SmartLinkSdk;
import smartlink.constants.ConfigKeys;

/** The smart-link SDK's preferences; objects are kept as JSON. */
public class Storage {
    public static final Gson GSON = new Gson();

    /**
     * The file is looked up through the SDK's application on every call, so SmartLinkSdk must be
     * set up before any write.
     */
    public static SharedPreferences preferences() {
        return SmartLinkSdk.getInstance().application.getSharedPreferences(ConfigKeys.KEY_SMART_LINK_SP, Context.MODE_PRIVATE);
    }

    /**
     * A null value throws when it is unboxed for putLong.
     */
    public static void putLong(String key, Long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void putObject(String key, Object value) {
        // Gson writes a null value as the text "null".
        preferences().edit().putString(key, GSON.toJson(value)).apply();
    }
}
