/*
 * Plug-in interface the loader resolves by the name securitybody; PluginClient obtains it through
 * SecurityCore.createPlugin.
 */
package security.client.body;

import plugin.loader.PluginInfo;

import java.util.HashMap;

import security.client.ClientException;
import security.core.Invoker;

/**
 * @说明：securitybody插件
 */
@PluginInfo(pluginName = "securitybody")
public interface BodyPlugin extends Invoker {


    String invokeBody(HashMap<String, String> parameters, int opearion)
            throws ClientException;

}
