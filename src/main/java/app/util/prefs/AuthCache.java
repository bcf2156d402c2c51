/*
 * Persistent string cache in a private SharedPreferences file reached through
 * SdkConfig.application, which must be set before any call. put and putAll filter out invalid
 * entries and then store each one through putRaw. putEncrypted and getDecrypted wrap values with
 * CipherHelper. get, remove and putRaw are synchronized on the class.
 */
package app.util.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.SdkConfig;
import app.config.crypto.CipherHelper;

import java.util.ArrayList;
import java.util.List;

public class AuthCache {

    public static final String PREFS_NAME = "ali_bc_auth_cache";

    /**
     * Suffix for a companion long entry stored under key plus this suffix. remove deletes that
     * entry together with the key.
     */
    public static final String EXPIRE_KEY_SUFFIX = "SHARE_PREFERENCE_EXPIRE";

    /**
     * put value.<br>
     */
    public static void put(String key,String value){
        // An empty string is a valid value here; only an empty key or a null value is rejected.
        if(TextUtils.isEmpty(key) || value ==null ){
            return;
        }

        List<Entry>entries = new ArrayList<>();
        entries.add(new Entry(key,value));
        putAll(entries);
    }

    public static void putAll(List<Entry>entries){
        if(entries == null){
            return;
        }

        for(int i =0; i < entries.size(); i++ ){

            // Invalid entries are skipped one by one, so the remaining entries are still stored.
            // There is no batching: each entry is committed through its own putRaw call.
            if(entries.get(i) == null || TextUtils.isEmpty(entries.get(i).key) || entries.get(i).value == null){
                continue;
            }

            putRaw(entries.get(i).key,entries.get(i).value);
        }
    }

    /**
     * @return value stored under key, or empty string if not found
     */
    public static synchronized String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = null;
        SharedPreferences sp = SdkConfig.application
                .getSharedPreferences(PREFS_NAME, Application.MODE_PRIVATE);
        // A missing key returns "", so callers cannot tell a missing key from a stored empty
        // string.
        value = sp.getString(key, "");
        Long expireValue = sp.getLong(key + EXPIRE_KEY_SUFFIX, 0);
        return value;
    }

    public static synchronized void remove(String key){
        if(TextUtils.isEmpty(key)){
            return;
        }

        SharedPreferences sp = SdkConfig.application.getSharedPreferences(PREFS_NAME, Application.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.remove(key+EXPIRE_KEY_SUFFIX);
        editor.apply();
    }

    public static void putEncrypted(String key, String value) {
        final String encryptedInfo = CipherHelper.getInstance().encrypt(value);
        AuthCache.put(key, encryptedInfo);
    }

    public static String getDecrypted(String key) {

        String encryptedValue = AuthCache.get(key);
        // Returns null when nothing usable is stored, unlike get, which returns "".
        if (!TextUtils.isEmpty(encryptedValue)) {
            return CipherHelper.getInstance().decrypt(encryptedValue);
        }
        return null;
    }

    public static synchronized void putRaw(String key,String value){
        if(TextUtils.isEmpty(key) || value ==null ){
            return;
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Any exception, such as one caused by an unset application, is printed and swallowed,
        // whereas get would throw in that case.
        try {
            SharedPreferences sp = SdkConfig.application
                    .getSharedPreferences(PREFS_NAME, Application.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key,value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Entry{

        public String key;
        public String value;
        /**
         * The no-arg constructor leaves key and value null, and putAll skips such an entry until
         * both fields are set.
         */
        public Entry(){}

        public Entry(String key,String value){
            this.key = key;
            this.value = value;
        }
    }

}
