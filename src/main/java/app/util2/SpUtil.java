/*
 * Keeps key/value settings in one private preferences file. get and put handle any supported type
 * by looking at the stored or passed value, while the typed getters and setters go straight to the
 * preferences. All of them go through getPreferences, and every write calls commit, so the value
 * is on disk when the call returns.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one SharedPreferences file. */
public class SpUtil {
    /**
     * Every method reads and writes this one file; with a different name the app would start from
     * empty settings.
     */
    public static final String FILE_NAME = "sp_data";

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or def when the key is absent; typed by the caller. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T def) {
        // getAll returns the whole map and the cast to T is unchecked, so a type mismatch shows up
        // at the caller. For example, after put(ctx, "n", 5L), get(ctx, "n", 0) hands back a Long
        // where an Integer is expected and throws ClassCastException there.
        Object value = getPreferences(context).getAll().get(key);
        return value == null ? def : (T) value;
    }

    /** Stores a String, Integer, Boolean, Long or Float under its own type; anything else as text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings land here, and so does any other type: a Double 1.5 is stored as the text
            // "1.5" and comes back from get as a String.
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public static String getString(Context context, String key, String def) {
        return getPreferences(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPreferences(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int def) {
        return getPreferences(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }
}
