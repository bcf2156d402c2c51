package share.core;

/** A plug-in of the share SDK, made by class through ShareSdk.addPlugin and found by getPlugin. */
public abstract class SharePlugin {
}
