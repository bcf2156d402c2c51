/*
 * Writes each map entry as its own string setting through SpUtil and reads single keys back, with
 * null for a key never saved. The instance is created on the first getInstance call.
 */
package app.util2;

import com.solsanix.chat.MyApplication;

import java.util.Map;

/**
 * The last located position ("locationLat", "locationLng", "locationProvince", ...), kept in the
 * app's settings so LocationEntity can fall back to it after a restart.
 */
public class LocationStore {
    public static LocationStore instance;

    public static LocationStore getInstance() {
        if (instance == null) {
            instance = new LocationStore();
        }
        return instance;
    }

    public void save(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Each entry is its own setting, so a map may hold any subset of keys and the others
            // keep their earlier values.
            SpUtil.putString(MyApplication.getInstance(), entry.getKey(), entry.getValue());
        }
    }

    public String getString(String key) {
        return SpUtil.getString(MyApplication.getInstance(), key, null);
    }
}
