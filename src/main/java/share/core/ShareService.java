package share.core;

/** A service of the share SDK, switched on and off by class through ShareSdk.addParams/removeParams. */
public abstract class ShareService {
}
