/*
 * Every call reopens the platform's preferences file, named share_core_ plus the platform name,
 * and every write goes through apply. ShareCore reads and writes the user id, token, expiry and
 * versioned values through it.
 */
package share.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util2.AppContext;

/**
 * What a platform knows of its signed-in user: id, token, expiry and other values by name, kept in
 * the platform's own preferences so that a sign-in outlives the app's process.
 */
public class PlatformInfo {
    public final ShareApi platform;

    public PlatformInfo(ShareApi platform) {
        this.platform = platform;
    }

    public SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("share_core_" + platform.getName(), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** The signed-in user's id on the platform, or null. */
    public String getId() {
        return getString("userID");
    }

    public void setToken(String token) {
        put("token", token);
    }

    /** Seconds from now; 0 means the token does not expire. */
    public void setExpiresIn(int seconds) {
        // Stores an absolute time in milliseconds: 7200 seconds gives now plus 7,200,000. The long
        // multiply keeps large values from overflowing an int, and a negative value gives a time
        // already past.
        preferences().edit().putLong("expiresTime", seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000L).apply();
    }

    /** True while a token is kept and not expired. */
    public boolean isValid() {
        long expires = preferences().getLong("expiresTime", 0);
        // A missing expiresTime reads as 0 and so never expires; an empty or missing token is
        // never valid.
        return !TextUtils.isEmpty(getString("token")) && (expires == 0 || expires > System.currentTimeMillis());
    }

    public void clear() {
        // Clears the whole file, including userID and any versioned values.
        preferences().edit().clear().apply();
    }
}
