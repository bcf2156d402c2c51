package security.core.provider;

/** The settings a plug-in is invoked with: the plug-in's name and the caller's auth code. */
public class PluginConfig {
    public String pluginName;
    public String authCode;
}
