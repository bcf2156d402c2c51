/*
 * Exposes the sharing SDK through static methods keyed by platform name. Each method checks a
 * cached presence flag, looks the platform up with ShareSdk.getPlatform, and returns null, false
 * or 0 when the SDK or the platform is missing. Authorization and sharing report through a
 * ShareListener, either by attaching a listener adapter to the platform or, when the platform
 * cannot be used, by posting a handler through ThreadUtils. Reports go through OnekeyShare
 * instead, guarded by a separate probe that tries to construct one.
 */
package app.cyvevia;

import app.core.base.model.MphTaskListener;
import app.core.base.util.ThreadUtils;
import share.core.ShareApi;
import share.core.ShareSdk;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.lang.reflect.Field;
import java.util.HashMap;
import app.util2.AppContext;

public class ShareCyveVia extends SdkProbe implements MphTaskListener {

 	public interface ShareListener {
		void onComplete(String platform, int action);

		void onCompleteWithData(String platform, int action, HashMap<String, Object> extras);

		void onFailure(String platform, int action, Throwable thr);
	}

	/**
	 * 0 means not yet probed; after a probe, any value other than 1 counts as unavailable.
	 */
	public static int shareSdkAvailable;

	public static synchronized boolean isAvailable() {
		if (shareSdkAvailable == 0) {
			shareSdkAvailable = SdkProbe.isSdkPresent("SHARESDK");
		}
		return shareSdkAvailable == 1;
	}

	/**
	 * Returns null when the SDK is absent or ShareSdk.getPlatforms() gives null; otherwise it returns one name per
	 * entry, in the same order.
	 */
	public static String[] getPlatformNames() {
		if (isAvailable()) {
			ShareApi[] platforms = ShareSdk.getPlatforms();
			if (platforms != null) {
				String[] platformNames = new String[platforms.length];
				for (int index = 0; index < platforms.length; index++) {
					platformNames[index] = platforms[index].getName();
				}
				return platformNames;
			}
		}
		return null;
	}

	/**
	 * Returns whatever ShareSdk.getPlatformCode gives for the name, or 0 when the SDK is absent.
	 */
	public static int countPlatform(String platform) {
		if (isAvailable()) {
			return ShareSdk.getPlatformCode(platform);
		}
		return 0;
	}

	/**
	 * This method and the two below each read one string key from the platform's info ("name",
	 * "title" or "description"); the result is null when the SDK or the platform is absent.
	 */
	public static String getPlatformName(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				return platformObj.getPlatformInfo().getString("name");
			}
		}
		return null;
	}

	public static String getPlatformTitle(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				return platformObj.getPlatformInfo().getString("title");
			}
		}
		return null;
	}

	public static String getPlatformDescription(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				return platformObj.getPlatformInfo().getString("description");
			}
		}
		return null;
	}

	/**
	 * Unlike the three string getters, the ID comes from getId() on the platform info, not from a
	 * keyed lookup.
	 */
	public static String getPlatformId(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				return platformObj.getPlatformInfo().getId();
			}
		}
		return null;
	}

	public static boolean isPlatformAuthorized(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				return platformObj.isAuthorized();
			}
		}
		return false;
	}

	/**
	 * Only calls setSilent(true) on the platform; an absent SDK or an unknown platform makes this
	 * a no-op.
	 */
	public static void setPlatformAuthorized(String platform) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj != null) {
				platformObj.setSilent(true);
			}
		}
	}
    /**
     * Has three outcomes. An unknown platform posts PlatformDisabledHandler, even with a null
     * listener. A found platform has its permissions reset to null and, if a listener is given, a
     * ShareActionListener attached. An absent SDK posts PlatformDisabledRelay, but only when a
     * listener exists.
     */
    public static void authorizePlatform(String platform, ShareListener listener) {
        if (isAvailable()) {
            ShareApi platformObj = ShareSdk.getPlatform(platform);
            if (platformObj == null) {
                ThreadUtils.post(0, new PlatformDisabledHandler(platform, listener));
            } else {
                platformObj.setPermissions(null);
                if (listener != null) {
                    platformObj.setListener(new ShareActionListener(listener));
                }
            }
        } else if (listener != null) {
            ThreadUtils.post(0, new PlatformDisabledRelay(platform, listener));
        }
    }

    /**
     * Probes by constructing a throwaway OnekeyShare, and any Throwable, such as a missing class, means
     * false. The result is not cached, so each call builds one.
     */
    public static boolean isReporterAvailable() {
        try {
            new OnekeyShare();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }



	/**
	 * Follows the same shape as authorizePlatform. An unknown platform posts
	 * PlatformFailureHandler whatever the listener is, and an absent SDK posts
	 * PlatformFailureRelay only for a non-null listener. Otherwise the params are wrapped in
	 * ShareParams and applied to the platform.
	 */
	public static void sharePlatform(String platform, HashMap<String, Object> params, ShareListener listener) {
		if (isAvailable()) {
			ShareApi platformObj = ShareSdk.getPlatform(platform);
			if (platformObj == null) {
				ThreadUtils.post(0, new PlatformFailureHandler(platform, listener));
			} else {
				ShareApi.ShareParams platformParams = new ShareApi.ShareParams(params);
				if (listener != null) {
					// Attached before setParams() runs so that the listener is in place for anything it
					// reports.
					platformObj.setListener(new LoginActionListener(listener));
				}
				platformObj.setParams(platformParams);
			}
		} else if (listener != null) {
			ThreadUtils.post(0, new PlatformFailureRelay(platform, listener));
		}
	}

	/**
	 * When OnekeyShare cannot be constructed this does nothing at all, and the listener is never
	 * called. Otherwise it builds a fresh OnekeyShare, sets the platform and the callback, merges
	 * the params in, and shows it with the application context.
	 */
	public static void sendReport(String appKey, HashMap<String, Object> params, ShareListener listener) {
		if (isReporterAvailable()) {
			OnekeyShare reporter = new OnekeyShare();
			// A null key, as sendDefaultReport passes, leaves setPlatform() uncalled.
			if (appKey != null) {
				reporter.setPlatform(appKey);
			}
			if (listener != null) {
				reporter.setCallback(new AuthActionListener(listener));
			}
			// copy the params into the first HashMap field that accepts them
			for (Field field : OnekeyShare.class.getDeclaredFields()) {
				if (HashMap.class.isAssignableFrom(field.getType())) {
					try {
						field.setAccessible(true);
						@SuppressWarnings("unchecked")
						HashMap<String, Object> prodParams = (HashMap<String, Object>) field.get(reporter);
						prodParams.putAll(params);
						break;
					} catch (Throwable ignored) {
					}
				}
			}
			reporter.show(AppContext.getContext());
		}
	}

	public static void sendDefaultReport(HashMap<String, Object> params, ShareListener listener) {
		sendReport(null, params, listener);
	}


}
