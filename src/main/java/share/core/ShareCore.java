/*
 * One ShareCore wraps one ShareApi and a PlatformInfo on it, and holds the listener, the cancelled
 * flag and the action in progress. setPermissions and setParams clear cancelled and start a thread
 * with the engine. handleEvent calls the platform for the action while status shows it, and
 * sendMessage reports the end to the listener. Sign-in state lives in PlatformInfo's preferences,
 * not in the engine's fields.
 */
package share.core;

import android.graphics.Bitmap;

import share.core.statistics.StatisticsManager;
import share.core.statistics.event.ShareEvent;

import java.util.HashMap;

/**
 * The engine behind one platform (ShareApi): its listener, settings and signed-in user, and the
 * running of its actions. Authorising runs the platform's removeAccounts (its authorisation) on a
 * thread; sharing runs on a thread too, where the platform first checks the action (handleEvent)
 * and the engine then has the platform do it.
 */
public class ShareCore {
    public final ShareApi api;
    public final PlatformInfo platformInfo;
    /**
     * Values by int key; putValue and setRange both write here, so a putValue key equal to an
     * event id's hash replaces that range.
     */
    public final HashMap<Integer, Object> values = new HashMap<>();
    public ActionListener2 listener;
    public String host;
    public String url;
    public boolean silent;
    public boolean cancelled;
    public boolean initialized;
    /**
     * The action handleEvent is running, or 0 when none is.
     */
    public int status;

    public ShareCore(ShareApi api) {
        this.api = api;
        this.platformInfo = new PlatformInfo(api);
    }

    /** Readies the platform once, before its first action. */
    public static synchronized void ensureInit(ShareCore engine) {
        // The flag is set before reinit, so reinit runs at most once per engine even if it throws;
        // the method is static synchronized, so all engines share one lock.
        if (!engine.initialized) {
            engine.initialized = true;
            engine.api.reinit();
        }
    }

    public static ShareApi getApi(ShareCore engine) {
        return engine.api;
    }

    /** Puts back the listener that was in place before a wrapping listener took over. */
    public static void clearListener(ShareCore owner, ActionListener2 delegate) {
        owner.listener = delegate;
    }

    public static ActionListener2 getListener(ShareCore owner) {
        return owner.listener;
    }

    /** The platform's signed-in user id, as statistics name the user. */
    public static String resolveName(ShareCore owner, ShareApi platform) {
        // Reads the given platform's user id, not the owner's.
        return platform.getPlatformInfo().getId();
    }

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    /** A new platform has no listener until one is set. */
    public ActionListener2 getDefaultListener() {
        return null;
    }

    public ActionListener2 getListener() {
        return listener;
    }

    public void setListener(ActionListener2 listener) {
        this.listener = listener;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    /** The platform's setting (its developer information) of that name. */
    public String getSetting(String field) {
        return ShareSdk.formatText(api.getName(), field);
    }

    public int getCode() {
        return ShareSdk.getPlatformCode(api.getName());
    }

    /** Ready when the SDK is and the platform's "Enable" setting is not false. */
    public boolean isReady() {
        // Only the exact text "false" disables: a missing setting or "FALSE" leaves the platform
        // enabled.
        return ShareSdk.isReadyFlag() && !"false".equals(getSetting("Enable"));
    }

    public boolean isAuthorized() {
        return platformInfo.isValid();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Signs the user out of the platform. */
    public void reset() {
        platformInfo.clear();
    }

    public void setUserId(String id) {
        platformInfo.put("userID", id);
    }

    public void putValue(int key, Object value) {
        values.put(key, value);
    }

    /** The value kept for key under that platform version, else value. */
    public String getResultString(int version, String key, String value) {
        // Looks up the version and key joined by a dot in the platform's preferences: version 2
        // with key "name" reads "2.name".
        String kept = platformInfo.getString(version + "." + key);
        return kept == null ? value : kept;
    }

    public String getPreference(String name, boolean checkEncoded) {
        return ShareSdk.getPreference(name, checkEncoded, api.getId(), null);
    }

    public String encodeBitmap(Bitmap bitmap) {
        return ShareSdk.encodeBitmap(bitmap);
    }

    /** Authorises with the given permissions (null for the platform's defaults). */
    public void setPermissions(String[] permissions) {
        // Cleared first so that an earlier cancel does not mark the new action; each call starts
        // its own thread and does not wait for one still running.
        cancelled = false;
        new ArrayActionThread(this, permissions).start();
    }

    /** Shares sps on the platform. */
    public void setParams(ShareApi.ShareParams sps) {
        cancelled = false;
        new DoActionThread(this, ShareApi.ACTION_SEND_MESSAGE, sps).start();
    }

    /** Does an action the platform has let through: share (9) or authorise (1). */
    public void handleEvent(int action, Object params) {
        // Copied to a local so that a setListener during the action does not change who hears of
        // it.
        ActionListener2 l = listener;
        status = action;
        try {
            if (action == ShareApi.ACTION_SEND_MESSAGE) {
                api.invokeAuth((ShareApi.ShareParams) params);
            } else if (action == ShareApi.ACTION_AUTHORIZE) {
                api.removeAccounts((String[]) params);
            } else if (l != null) {
                // Any other action, such as 5, fails through onError, or is dropped when there is
                // no listener.
                l.onError(api, action, new UnsupportedOperationException("action " + action));
            }
        } finally {
            // Reset even when the platform call throws, so status never stays on a finished
            // action.
            status = 0;
        }
    }

    /** Tells the listener how an action ended: code 0 done, 1 cancelled, else failed with info. */
    public void sendMessage(int action, int code, String info) {
        ActionListener2 l = listener;
        // Set before the listener check, so a cancel is recorded even with no listener.
        if (code == 1) cancelled = true;
        if (l == null) return;
        if (code == 0) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("info", info);
            // Code 0 hands the listener a map holding info under "info"; codes other than 0 and 1,
            // such as 2, reach onError as a Throwable whose message is info.
            l.onComplete(api, action, res);
        } else if (code == 1) {
            l.onCancel(api, action);
        } else {
            l.onError(api, action, new Throwable(info));
        }
    }

    /** Keeps a per-event counter range (event id, user, count) with the platform's values. */
    public void setRange(String eventId, int user, int num) {
        // A null eventId throws; two ids with the same hashCode share one entry, so the later
        // range replaces the earlier one.
        values.put(eventId.hashCode(), new int[]{user, num});
    }

    /** Reports a finished share to the statistics. */
    public void reportShare(String text, String imageUrl, short type, HashMap<String, Object> extras, HashMap<String, String> urls) {
        ShareEvent event = new ShareEvent();
        event.platformId = api.getId();
        event.userId = platformInfo.getId();
        event.content = new ShareEvent.ShareContent();
        event.content.text = text;
        if (imageUrl != null) event.content.imageUrls.add(imageUrl);
        // Only the values of the urls map are sent; its keys are dropped.
        if (urls != null) event.content.urls.addAll(urls.values());
        if (extras != null) event.content.extras.putAll(extras);
        // Put after extras, so it replaces any "type" that extras held.
        event.content.extras.put("type", type);
        StatisticsManager.getInstance().report(event);
    }
}
