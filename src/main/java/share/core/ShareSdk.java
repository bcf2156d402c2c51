/*
 * Static facade over a single, lazily created ShareManager: every forwarding method calls init
 * first, so the manager exists before the call is passed on. The class initializer computes
 * VERSION_CODE and also calls init, so the manager is built as soon as the class loads. The
 * enabled flag lives apart from the manager, read by isEnabledFlag and cleared only by disable.
 */
package share.core;

import android.graphics.Bitmap;

import java.util.HashMap;

public class ShareSdk {
	
	public static final String VERSION_NAME = "3.4.0";
	
	/** 版本号，由版本名称的各段数字依次乘100累加而成 */
	public static final int VERSION_CODE;
	
	public static final String SDK_NAME = "SHARESDK";

	public static ShareManager manager;
	
	public static boolean enabled = true;
	
	static {
		// Each dot-separated part is added in base 100: for 3.4.0 the loop gives 3, then 3*100+4 =
		// 304, then 304*100+0 = 30400.
		String[] version = "3.4.0".split("\\.");
		int size = version.length;
		int result = 0;
		for (int i = 0; i < size; i++) {
			result = result * 100 + Integer.parseInt(version[i]);
		}
		VERSION_CODE = result;
		// Calling init here means loading the class builds the manager, so later init calls only
		// take the lock and find a non-null manager.
		init();
	}
	
	public static <T extends SharePlugin> T getPlugin(Class<T> clzz) {
		init();
		return manager.getPlugin(clzz);
	}

	public static void removeParams(Class<? extends ShareService> clzz) {
		init();
		manager.removeParams(clzz);
	}
	
	/** 初始化管理对象，只会执行一次 */
	public static synchronized void init() {
		// Because the method is synchronized, concurrent first calls build only one manager, and
		// the new manager is reinitialized before it is stored, so callers going through init
		// never get one that reinit has not run on.
		if (manager == null) {
			ShareManager created = new ShareManager();
			created.reinit();
			manager = created;
		}
	}

	public static void addParams(Class<? extends ShareService> clzz) {
		init();
		manager.addParams(clzz);
	}

	public static void addPlugin(Class<? extends SharePlugin> clzz) {
		init();
		manager.addPlugin(clzz);
	}
	
	public static ShareApi[] getPlatforms() {
		init();
		return manager.getPlatforms();
	}

	public static boolean isEnabledFlag() {
		return enabled;
	}
	
	public static boolean isReadyFlag() {
		init();
		return manager.isReady();
	}
	
	/**
	 * Forwards to the manager's setEnabled; the enabled field of this class is not changed by this
	 * call.
	 */
	public static void setEnabled(boolean value) {
		init();
		manager.setEnabled(value);
	}
	
	public static void disable() {
		enabled = false;
	}
	
	public static void stopAll() {
		init();
		manager.stopAll();
	}
	
	public static boolean isInitialized() {
		init();
		return manager.isInitialized();
	}

	public static void setPlatform(int size, ShareApi defaultValue) {
		init();
		manager.setPlatform(size, defaultValue);
	}

	public static void setMode(int count) {
		init();
		manager.setMode(count);
	}

	public static void setOptions(String host, HashMap<String, Object> props) {
		init();
		manager.setOptions(host, props);
	}

	public static void setIntOption(String portalId, int argc) {
		init();
		manager.setIntOption(portalId, argc);
	}

	public static ShareApi getPlatform(String name) {
		init();
		return manager.getPlatform(name);
	}
	
	public static boolean isDebug() {
		init();
		return manager.isDebug();
	}
	
	public static void setLogLevel(int tagCode) {
		init();
		manager.setLogLevel(tagCode);
	}

	public static String getPlatformValue(int id, String key) {
		init();
		return manager.getPlatformValue(id, key);
	}

	public static String getResultString(int version) {
		init();
		return manager.getResultString(version);
	}

	public static String formatText(String key, String defaultValue) {
		init();
		return manager.formatText(key, defaultValue);
	}

	public static int getPlatformCode(String version) {
		init();
		return manager.getPlatformCode(version);
	}

	public static String getSetting(String key) {
		init();
		return manager.getSetting(key);
	}

	public static void removePlugin(Class<? extends SharePlugin> clzz) {
		init();
		manager.removePlugin(clzz);
	}

	public static String getPreference(String key, boolean checked, int code, String value) {
		init();
		return manager.getPreference(key, checked, code, value);
	}


	public static void putPreference(String listener, String nativeAdsManager) {
		init();
		manager.putPreference(listener, nativeAdsManager);
	}

	public static void setFlags(int flags, int bits) {
		init();
		manager.setFlags(flags, bits);
	}

	public static String encodeBitmap(Bitmap hBitmap) {
		init();
		return manager.encodeBitmap(hBitmap);
	}
}
