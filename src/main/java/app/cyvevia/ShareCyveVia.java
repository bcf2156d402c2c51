package app.cyvevia;

import app.core.base.api.MphTaskListener;
import app.core.base.util.ThreadUtils;
import share.core.c_2;
import share.core.h_2;
import h.d.c.b_2;

import java.lang.reflect.Field;
import java.util.HashMap;
import app.util2.AppContext;

/**
 * Static bridge to the share SDK. Every call checks isAvailable() first and falls back to null, 0,
 * false or a posted failure when the SDK is absent.
 */
public class ShareCyveVia extends SdkProbe implements MphTaskListener {

 	public interface ShareListener {
		void onComplete(String platform, int action);

		void onCompleteWithData(String platform, int action, HashMap<String, Object> extras);

		void onFailure(String platform, int action, Throwable thr);
	}

	/**
	 * 0 means not probed yet and only 1 counts as present; any other cached value skips later
	 * probes.
	 */
	public static int shareSdkAvailable;

	/**
	 * Synchronized so that concurrent first calls probe only once. A probe result of 0 is not
	 * cached, so the next call probes again.
	 */
	public static synchronized boolean isAvailable() {
		if (shareSdkAvailable == 0) {
			shareSdkAvailable = SdkProbe.isSdkPresent("SHARESDK");
		}
		return shareSdkAvailable == 1;
	}

	/**
	 * Returns null when the SDK is absent or h_2.f() gives null; otherwise it returns one name per
	 * entry, in the same order.
	 */
	public static String[] getPlatformNames() {
		if (isAvailable()) {
			c_2[] platforms = h_2.f();
			if (platforms != null) {
				String[] platformNames = new String[platforms.length];
				for (int index = 0; index < platforms.length; index++) {
					platformNames[index] = platforms[index].f();
				}
				return platformNames;
			}
		}
		return null;
	}

	public static int countPlatform(String platform) {
		if (isAvailable()) {
			return h_2.c(platform);
		}
		return 0;
	}

	public static String getPlatformName(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				return platformObj.d().f();
			}
		}
		return null;
	}

	public static String getPlatformTitle(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				return platformObj.d().j();
			}
		}
		return null;
	}

	public static String getPlatformDescription(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				return platformObj.d().k();
			}
		}
		return null;
	}

	public static String getPlatformId(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				return platformObj.d().a();
			}
		}
		return null;
	}

	public static boolean isPlatformAuthorized(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				return platformObj.l();
			}
		}
		return false;
	}

	public static void setPlatformAuthorized(String platform) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj != null) {
				platformObj.b(true);
			}
		}
	}
    public static void authorizePlatform(String platform, ShareListener listener) {
        if (isAvailable()) {
            c_2 platformObj = h_2.b(platform);
            if (platformObj == null) {
                // When the platform is not found, the failure goes through ThreadUtils.post rather
                // than an inline call, whatever the listener is.
                ThreadUtils.post(0, new PlatformDisabledHandler(platform, listener));
            } else {
                platformObj.e(null);
                if (listener != null) {
                    platformObj.a(new ShareActionListener(listener));
                }
            }
        } else if (listener != null) {
            // Without the SDK, the failure is posted only when there is a listener to hear it.
            ThreadUtils.post(0, new PlatformDisabledRelay(platform, listener));
        }
    }

    /**
     * Probes by constructing a throwaway b_2, and any Throwable, such as a missing class, means
     * false. The result is not cached, so each call builds one.
     */
    public static boolean isReporterAvailable() {
        try {
            new b_2();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }



	public static void sharePlatform(String platform, HashMap<String, Object> params, ShareListener listener) {
		if (isAvailable()) {
			c_2 platformObj = h_2.b(platform);
			if (platformObj == null) {
				ThreadUtils.post(0, new PlatformFailureHandler(platform, listener));
			} else {
				c_2.a_2 platformParams = new c_2.a_2(params);
				if (listener != null) {
					// Attached before b() runs so that the listener is in place for anything b()
					// reports.
					platformObj.a(new LoginActionListener(listener));
				}
				platformObj.b(platformParams);
			}
		} else if (listener != null) {
			ThreadUtils.post(0, new PlatformFailureRelay(platform, listener));
		}
	}

	public static void sendReport(String appKey, HashMap<String, Object> params, ShareListener listener) {
		if (isReporterAvailable()) {
			b_2 reporter = new b_2();
			// A null key, as sendDefaultReport passes, leaves j() uncalled.
			if (appKey != null) {
				reporter.j(appKey);
			}
			if (listener != null) {
				reporter.a(new AuthActionListener(listener));
			}
			// copy the params into the first HashMap field that accepts them
			for (Field field : b_2.class.getDeclaredFields()) {
				// A null field value, a failed access or null params throws here, and the next
				// HashMap field is tried. If none takes them, the report is still sent, without
				// the params.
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
			// Sent only after the params have been copied in.
			reporter.a(AppContext.getContext());
		}
	}

	public static void sendDefaultReport(HashMap<String, Object> params, ShareListener listener) {
		sendReport(null, params, listener);
	}


}
