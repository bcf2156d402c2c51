/*
 * Common base that core plug-ins extend; getPlugin casts its results to it.
 */
package security.core;

import security.core.provider.PluginConfig;

/**
 * @说明： 所有插件接口的基接口
 */
public interface Invoker {
    int invoke(PluginConfig config, Object... args);
}
