/*
 * Abstract platform API that each share platform fills in; most concrete methods forward to a
 * per-instance ShareCore engine or to the static ShareSdk facade. The engine is built with this
 * object, and the platform info and the default listener are read from it during construction.
 * Parameters for a stored action come back in through setObject, which CallbackListener calls to
 * route an action and its parameters into the engine's handleEvent.
 */
package share.core;

import android.graphics.Bitmap;

import share.core.statistics.event.ShareEvent;

import java.util.HashMap;

public abstract class ShareApi {
	public static final int ACTION_AUTHORIZE = 1;
	public static final int ACTION_GET_USER_INFO = 2;
	public static final int ACTION_SHARE = 5;
	public static final int ACTION_FOLLOW = 6;
	public static final int ACTION_CHECK_VALID = 7;
	public static final int ACTION_GET_FRIEND_LIST = 8;
	public static final int ACTION_SEND_MESSAGE = 9;
	public static final int ACTION_ADD_FRIEND = 10;
	public static final int ACTION_GET_FRIENDS = 11;
	
	public static final int FLAG_HIGH_BITS = 655360;
	
	public static final int MASK_LOW_16 = 65535;
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_FOUR = 4;
	public static final int STATE_FIVE = 5;
	public static final int STATE_SIX = 6;
	public static final int STATE_SEVEN = 7;
	public static final int STATE_EIGHT = 8;
	public static final int STATE_NINE = 9;
	public static final int STATE_TEN = 10;
	public static final int STATE_ELEVEN = 11;
	public static final int STATE_TWELVE = 12;
	
	/**
	 * Field initializers run top to bottom, so engine must stay above platformInfo and listener,
	 * which both read from it; all three run before any subclass constructor body.
	 */
	public ShareCore engine = new ShareCore(this);
	public final PlatformInfo platformInfo = engine.getPlatformInfo();
	/**
	 * Holds the engine's default listener, taken once here; setListener and getListener go
	 * straight to the engine and do not touch this field.
	 */
	public ActionListener2 listener = engine.getDefaultListener();
	
	/** 关闭静默模式，并以平台名称重新设置 */
	public void reinit() {
		// Silent mode is turned off before the host is set from getName, the subclass's platform
		// name.
		engine.setSilent(false);
		engine.setHost(getName());
	}
	
	public String formatText(String value, String narg) {
		return ShareSdk.formatText(value, narg);
	}
	
	/**
	 * The platform name is passed as the first argument and key as the second to
	 * ShareSdk.formatText.
	 */
	public String formatWithPlatform(String key) {
		return formatText(getName(), key);
	}
	
	public PlatformInfo getPlatformInfo() {
		return platformInfo;
	}
	
	public int getStatus() {
		return engine.getStatus();
	}

	public String getSetting(String field) {
		return engine.getSetting(field);
	}

	public ActionListener2 getListener() {
		return engine.getListener();
	}

	public int getCode() {
		return engine.getCode();
	}
	
	public abstract int getId();
	
	public boolean isReady() {
		return engine.isReady();
	}

	public boolean isAuthorized() {
		return engine.isAuthorized();
	}
	
	/**
	 * removeAll is simply setPermissions(null); what null means is left to the engine.
	 */
	public void removeAll() {
		setPermissions(null);
	}
	
	/**
	 * Uses this platform's getVersion as the version argument of getResultString.
	 */
	public String formatKey(String key, String value) {
		return getResultString(getVersion(), key, value);
	}
	
	public void setUrl(String value) {
		engine.setUrl(value);
	}
	
	public void putPreference(String name, String value) {
		ShareSdk.putPreference(name, value);
	}
	
	public void setParams(ShareParams sps) {
		engine.setParams(sps);
	}
	
	public boolean isCancelled() {
		return engine.isCancelled();
	}
	
	public void sendMessage(int action, int code, String info) {
		engine.sendMessage(action, code, info);
	}
	
	public void setFlags(int def, int type) {
		ShareSdk.setFlags(def, type);
	}
	
	public void setUserId(String id) {
		engine.setUserId(id);
	}
	
	public void putValue(int key, Object handler) {
		engine.putValue(key, handler);
	}
	
	public String getResultString(int version, String key, String value) {
		return engine.getResultString(version, key, value);
	}
	
	public void setDebugMode(boolean debugable) {
		// The engine is reset before debug mode is switched through ShareSdk.setEnabled, which
		// goes to the shared static manager rather than to this platform alone.
		engine.reset();
		ShareSdk.setEnabled(debugable);
	}
	
	public void setListener(ActionListener2 listener) {
		engine.setListener(listener);
	}
	
	public void setSilent(boolean silentAuth) {
		engine.setSilent(silentAuth);
	}
	
	public void setPermissions(String[] hs) {
		engine.setPermissions(hs);
	}
	
	public void setRange(String eventid, int user, int num) {
		engine.setRange(eventid, user, num);
	}
	
	public void reportShare(String paths, String arch, short group, HashMap<String, Object> shortCodeLen, HashMap<String, String> serverName) {
		engine.reportShare(paths, arch, group, shortCodeLen, serverName);
	}
	
	/**
	 * Despite its name, setObject dispatches the action and its parameters to the engine's
	 * handleEvent; CallbackListener uses it to replay its stored action.
	 */
	public void setObject(int action, Object params) {
		engine.handleEvent(action, params);
	}

	public String getPreference(String name, boolean checkEncoded) {
		return engine.getPreference(name, checkEncoded);
	}

	public String encodeBitmap(Bitmap bitmap) {
		return engine.encodeBitmap(bitmap);
	}
	
	public abstract void setHost(String listener);

	public abstract void invokeAuth(ShareParams sps);
	
	public abstract int getVersion();
	
	public abstract String getName();
	
	public abstract boolean isInstalled();
	
	/**
	 * Returns false unless a subclass overrides it.
	 */
	public boolean isSupport() {
		return false;
	}
	
	public abstract void dropUser(String version);
	
	public abstract void release();
	
	public abstract void updateData(int comparison, int code, String caller);
	
	public abstract void pushData(int callback, int tstamp, String error);
	
	public abstract HashMap<String, Object> fetchData(int timeDiff, int clientSize, String task);
	
	public abstract HashMap<String, Object> queryData(int weakListener, int delegate, String id);
	
	public abstract HashMap<String, Object> loadData(int headerKey, int headerValue, String requestParams);
	
	public abstract HashMap<String, Object> configure(int dialog, HashMap<String, Object> ad);
	
	public abstract void markPending(String pkg);
	
	/**
	 * A true result makes DoActionThread pass the same event on to ShareCore.handleEvent.
	 */
	public abstract boolean handleEvent(int events, Object obj);
	
	public abstract ShareEvent.ShareContent startAuthorize(ShareParams params, HashMap<String, Object> weeID);
	
	public abstract void sendRequest(String url, String method, int type, HashMap<String, Object> values, HashMap<String, String> headers);
	
	public abstract void removeAccounts(String[] versionCode);
	
	/**
	 * Parameter holder for share calls; its constructors only pass their argument through to
	 * BaseParams.
	 */
	public static class ShareParams extends BaseParams {
		public ShareParams() { }
		public ShareParams(String counterName) {
			super(counterName);
		}
		public ShareParams(HashMap<String, Object> s) {
			super(s);
		}
	}
}
