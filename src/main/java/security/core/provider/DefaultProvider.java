/*
 * getVersion sets the provider up on the first non-null context: it records the device id and then
 * builds the PluginContext that getPluginContext returns, which is null before that.
 */
package security.core.provider;

import android.content.Context;

import plugin.loader.PluginContext;
import security.core.CoreException;

/**
 * The provider SecurityCore uses: the plug-ins in this build, loaded by a PluginContext on the
 * application context. getVersion answers 0 (usable) once it has a context, 1 without one.
 */
public class DefaultProvider implements Provider {
    public final String name;
    public PluginContext pluginContext;

    public DefaultProvider(String name) {
        this.name = name;
    }

    @Override
    public synchronized int getVersion(Context context) throws CoreException {
        if (context == null) {
            return 1;
        }
        if (pluginContext == null) {
            DeviceInfo.init(context);
            pluginContext = new PluginContext(context.getApplicationContext());
        }
        return 0;
    }

    public PluginContext getPluginContext() {
        return pluginContext;
    }
}
