/*
 * Kept at run time and allowed only on types, so the plug-in name can be read by reflection.
 */
package plugin.loader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the plug-in that implements an interface. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginInfo {
    String pluginName();
}
