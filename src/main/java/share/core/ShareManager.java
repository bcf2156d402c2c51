/*
 * Keeps the SDK-wide state in plain collections. The platform list is filled by reinit from
 * PLATFORM_CLASSES or by setPlatform, and is searched by name or id. Per-platform settings, int
 * options, preferences, plug-in instances and service classes sit in maps keyed by name or class.
 */
package share.core;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The share SDK's state behind ShareSdk: its platforms (the platform classes found on the class
 * path, and those set by hand), each platform's settings (developer information), plug-ins and
 * services, preferences and flags.
 */
public class ShareManager {
    /** Platform classes the SDK loads when they are on the class path. */
    public static final String[] PLATFORM_CLASSES = {
            "cn.sharesdk.system.email.Email",
    };

    public final List<ShareApi> platforms = new ArrayList<>();
    public final Map<String, HashMap<String, Object>> options = new HashMap<>();
    public final Map<String, Integer> intOptions = new HashMap<>();
    public final Map<String, String> preferences = new HashMap<>();
    public final Map<Class<? extends SharePlugin>, SharePlugin> plugins = new LinkedHashMap<>();
    public final Set<Class<? extends ShareService>> services = new LinkedHashSet<>();
    public boolean initialized;
    public boolean debug;
    public int mode;
    public int logLevel;
    public int flags;

    /** Loads the platforms on the class path. */
    public void reinit() {
        // Cleared first, so platforms placed by setPlatform are dropped and only those found by
        // class name come back.
        platforms.clear();
        for (String name : PLATFORM_CLASSES) {
            try {
                // A class that is absent, cannot be built with a no-argument constructor, or is
                // not a ShareApi is skipped.
                platforms.add((ShareApi) Class.forName(name).newInstance());
            } catch (Exception absent) {
                // platform not in this build
            }
        }
        // Set even when no class loaded, so isReady, not isInitialized, tells whether any platform
        // is there.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isReady() {
        return initialized && !platforms.isEmpty();
    }

    public synchronized ShareApi[] getPlatforms() {
        // Returns a copy, so callers cannot change the list through it.
        return platforms.toArray(new ShareApi[0]);
    }

    public synchronized ShareApi getPlatform(String name) {
        for (ShareApi p : platforms) {
            if (p.getName().equals(name)) return p;
        }
        return null;
    }

    /** Puts a platform at an index of the list, in place of one of the same name. */
    public synchronized void setPlatform(int index, ShareApi platform) {
        ShareApi old = getPlatform(platform.getName());
        if (old != null) platforms.remove(old);
        // The index is clamped after the old entry is removed. With A, B, C, putting a new B at 5
        // removes B, clamps 5 to 2 and gives A, C, B; a negative index puts the platform first.
        platforms.add(Math.max(0, Math.min(index, platforms.size())), platform);
    }

    /** The platform's id, or 0 when there is no platform of that name. */
    public int getPlatformCode(String name) {
        ShareApi p = getPlatform(name);
        return p == null ? 0 : p.getId();
    }

    /** The name of the platform with that id, or null. */
    public synchronized String getResultString(int id) {
        for (ShareApi p : platforms) {
            if (p.getId() == id) return p.getName();
        }
        return null;
    }

    /** Sets a platform's settings (its developer information). */
    public synchronized void setOptions(String platform, HashMap<String, Object> props) {
        // Copies props, so later changes by the caller do not show; null props throws.
        options.put(platform, new HashMap<>(props));
    }

    /** A platform's setting as text, else defaultValue. */
    public synchronized String formatText(String platform, String key) {
        HashMap<String, Object> props = options.get(platform);
        Object value = props == null ? null : props.get(key);
        // Null when the platform has no settings or no such key; other values become text, so an
        // Integer 3 gives "3".
        return value == null ? null : String.valueOf(value);
    }

    /** The setting of the platform with that id. */
    public String getPlatformValue(int id, String key) {
        // An unknown id gives a null name, which finds settings only if some were set under a null
        // name.
        return formatText(getResultString(id), key);
    }

    public synchronized void setIntOption(String key, int value) {
        intOptions.put(key, value);
    }

    public synchronized String getSetting(String key) {
        Integer value = intOptions.get(key);
        // An int option wins over a preference with the same key.
        return value == null ? preferences.get(key) : String.valueOf(value);
    }

    public synchronized void putPreference(String key, String value) {
        preferences.put(key, value);
    }

    /** The preference kept for key (for the platform with that id when one was kept), else value. */
    public synchronized String getPreference(String key, boolean checked, int id, String value) {
        // The per-platform key is the id, a dot and the key: id 1 with "token" tries "1.token",
        // then "token", then value.
        String kept = preferences.get(id + "." + key);
        if (kept == null) kept = preferences.get(key);
        return kept == null ? value : kept;
    }

    public <T extends SharePlugin> T getPlugin(Class<T> type) {
        // Null when the type was never added.
        return type.cast(plugins.get(type));
    }

    public void addPlugin(Class<? extends SharePlugin> type) {
        try {
            // Needs an accessible no-argument constructor; a new instance replaces one of the same
            // class, which keeps its place in the insertion order.
            plugins.put(type, type.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot make plug-in " + type, e);
        }
    }

    public void removePlugin(Class<? extends SharePlugin> type) {
        plugins.remove(type);
    }

    public void addParams(Class<? extends ShareService> type) {
        // A set, so adding a class twice keeps one entry.
        services.add(type);
    }

    public void removeParams(Class<? extends ShareService> type) {
        services.remove(type);
    }

    /** Releases every platform. */
    public synchronized void stopAll() {
        // A release that throws stops the loop, and the later platforms are then not released.
        for (ShareApi p : platforms) p.release();
    }

    public void setEnabled(boolean value) {
        debug = value;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    /** Sets the bits of mask in the flags to those of value. */
    public void setFlags(int value, int mask) {
        // With flags 1010, value 0101 and mask 0011 in binary, the bits outside the mask stay
        // (1000) and the masked ones come from value (0001), giving 1001.
        flags = (flags & ~mask) | (value & mask);
    }

    /** The bitmap as base64 PNG. */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP gives one line without
        // newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
