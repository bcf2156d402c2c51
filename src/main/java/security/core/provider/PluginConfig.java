package security.core.provider;

/** The settings a security plug-in is invoked with. */
public class PluginConfig {
}
