/*
 * Keeps one plug-in per interface class in a map; getPlugin asks LocalPlugins only when the
 * interface has nothing cached yet.
 */
package plugin.loader;

import android.content.Context;

import java.util.HashMap;

import security.core.CoreException;
import security.core.plugins.LocalPlugins;

/**
 * Loads the security plug-ins for an application context: each interface gets one instance, made
 * on first request; an interface no plug-in implements fails with code 1199.
 */
public class PluginContext {
    public final Context context;
    public final HashMap<Class<?>, Object> loaded = new HashMap<>();

    public PluginContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads asking for the same interface cannot create it twice; a failed
     * lookup is not cached, so a later call tries LocalPlugins again.
     */
    public synchronized <T> T getPlugin(Class<T> type) throws CoreException {
        Object plugin = loaded.get(type);
        if (plugin == null) {
            plugin = LocalPlugins.create(type, context);
            if (plugin == null) {
                throw new CoreException("No plug-in for " + type.getName(), 1199);
            }
            loaded.put(type, plugin);
        }
        // cast throws ClassCastException if the cached object does not implement type.
        return type.cast(plugin);
    }
}
