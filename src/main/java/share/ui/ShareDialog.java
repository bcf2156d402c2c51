/*
 * Static helpers let platform code reach a ShareDialog's platform info and listener from outside
 * the instance. Both auth getters return the same PlatformInfo, and every listener and handler
 * getter returns the one value from getListener. dispatchResult hands a finished action to that
 * listener, so replacing the listener changes where every outcome lands.
 */
package share.ui;

import java.util.HashMap;

import share.core.ActionListener2;
import share.core.PlatformInfo;
import share.core.ShareApi;

/**
 * Base of the platforms that authorise through a web page and share from the share UI: the
 * authorisation (OAuthCallback) and share (ShareCallback) outcomes reach the platform's listener.
 */
public abstract class ShareDialog extends ShareApi {

    /** Where the token goes. */
    public static PlatformInfo getAuthToken(ShareDialog platform) {
        return platform.getPlatformInfo();
    }

    /** Where the token's expiry goes. */
    public static PlatformInfo getAuthExpiry(ShareDialog platform) {
        return platform.getPlatformInfo();
    }

    /** Reports a finished action to the listener. */
    public static void dispatchResult(ShareDialog platform, int action, HashMap<String, Object> res) {
        // Nothing happens when no listener is set. A null res becomes a new empty HashMap, so
        // onComplete never receives null: dispatchResult(p, action, null) passes an empty map.
        ActionListener2 listener = platform.getListener();
        if (listener != null) {
            listener.onComplete(platform, action, res == null ? new HashMap<String, Object>() : res);
        }
    }

    /**
     * All ten getters from here to the end return the same getListener() value without a null
     * check, so a caller must handle a null listener itself, as dispatchResult does.
     */
    public static ActionListener2 getErrorListener(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getErrorHandler(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getCancelListener(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getCancelHandler(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareCompleteListener(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareCompleteHandler(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareErrorListener(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareErrorHandler(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareCancelListener(ShareDialog platform) {
        return platform.getListener();
    }

    public static ActionListener2 getShareCancelHandler(ShareDialog platform) {
        return platform.getListener();
    }
}
