/*
 * Fronts the cn.smssdk verification SDK. Each request method checks the cached availability and
 * either calls SMSSDK or, when the SDK is absent, fails every listener in the static listeners set
 * with an event code. SmsEventListener is the app-side listener: when the SDK exists it owns an
 * SmsEventRelay that SMSSDK calls, and otherwise it is parked in listeners so the failure notices
 * can reach it. A listener must be registered to receive either kind of event.
 */
package app.cyvevia;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import app.util2.AppContext;
import app.core.base.model.MphTaskListener;
import app.core.base.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class SmsBridge extends SdkProbe implements MphTaskListener {
	
	public static abstract class SmsEventListener implements MphTaskListener {
		/**
		 * Holds the SmsEventRelay when the SDK was available at construction, otherwise null; the
		 * cached availability keeps register and unregister on the same branch.
		 */
		public Object sdkHandler;

		public SmsEventListener() {
			if (isSmsAvailable()) {
				sdkHandler = new SmsEventRelay(this);
			}
		}

		public static void notifyAllUnavailable(int event) {
			failAllListeners(event);
		}

		public static void unregisterListener(SmsEventListener listener) {
			listener.unregisterHandler();
		}

		public static void registerListener(SmsEventListener listener) {
			listener.registerHandler();
		}

		public static Object getSdkHandler(SmsEventListener listener) {
			return listener.sdkHandler;
		}


		private void registerHandler() {
			if (isSmsAvailable()) {
				//	SDK is prepared.
				SMSSDK.registerEventHandler((EventHandler)sdkHandler);
			} else {
				// Without the SDK, the listener joins the static set, which is the set that
				// notifyAllUnavailable walks.
				synchronized (listeners) {
					listeners.add(this);
				}
			}
		}

		private void unregisterHandler() {
			if (isSmsAvailable()) {
				//	SDK is prepared.
				SMSSDK.unregisterEventHandler((EventHandler)sdkHandler);
			} else {
				synchronized (listeners) {
					listeners.remove(this);
				}
			}
		}

		/**
		 * Each parked listener gets the given event with result 0 and a Throwable as its data, all
		 * while holding the set's lock.
		 */
		public static void failAllListeners(int event) {
			Throwable t = new Throwable("SMSSDK is not available");
			synchronized (listeners) {
				for (SmsEventListener l : listeners) {
					l.onEvent(event, 0, t);
				}
			}
		}

		public static final HashSet<SmsEventListener> listeners = new HashSet<SmsEventListener>();

		public abstract void onEvent(int event, int result, final Object data);
	}

	public static int availability;
	/**
	 * Lazy probe cached in this class's own availability field: 0 means unprobed, 1 present and -1
	 * absent.
	 */
	public synchronized static boolean isSmsSdkReady() {
		if (availability == 0) {
			availability = isSdkPresent("SMSSDK");
		}
		return availability == 1;
	}

	public static boolean isSmsAvailable() {
		return isSmsSdkReady();
	}

	public synchronized static void setReadContactsDialogMode(boolean isOpen) {
		if (isSmsSdkReady()) {
			SMSSDK.setInitFlag(isOpen ? SMSSDK.InitFlag.WARNNING_READCONTACT_DIALOG_MODE : SMSSDK.InitFlag.DEFAULT);
		}
	}

	synchronized public static HashMap<Character, ArrayList<String[]>> getCountryGroups() {
		// Returns an empty map, not null, when the SDK is absent.
		return isSmsSdkReady() ? SMSSDK.getGroupedCountryList() : new HashMap<Character, ArrayList<String[]>>();
	}

	public static void requestCountryList() {
		if (isSmsSdkReady()) {
			SMSSDK.getSupportedCountries();
		} else {
			// Failure event codes used by this class: 1 here, 2 for a verification code request, 3
			// for submitting a code and 8 for a voice code.
			SmsEventListener.notifyAllUnavailable(1);
		}
	}

	public synchronized static void requestVoiceCode(String mobile, String country) {
		if (isSmsSdkReady()) {
			SMSSDK.getVoiceVerifyCode(mobile, country);
		} else {
			SmsEventListener.notifyAllUnavailable(8);
		}
	}

	public interface SendCodeCallback {

		boolean onSendMessage(String mobile, String country);
	}

	public static void requestVerificationCode(String mobile, String country) {
		requestVerificationCode(mobile, country, (SendCodeCallback)null);
	}

	public static void requestVerificationCode(final String mobile, final String country,
			final SendCodeCallback callback) {
		if (isSmsSdkReady()) {
			// Without a callback, the SDK receives a null send handler instead of a wrapper.
			SMSSDK.getVerificationCode(mobile, country,
					callback != null ? new SmsSendHandler(callback) : null);
		} else {
			SmsEventListener.notifyAllUnavailable(2);
		}
	}

	/** 添加短信回调 */
	public static void registerListener(final SmsEventListener listener) {
		SmsEventListener.registerListener(listener);
	}

	public static void unregisterListener(final SmsEventListener listener) {
		SmsEventListener.unregisterListener(listener);
	}


	public synchronized static void showRegisterPage(SmsEventListener listener) {
		// No availability check is made here; any Throwable raised while building or showing the
		// page is posted to the listener through SmsErrorHandler as event 0.
		try {
			RegisterPage rp = new RegisterPage();
			if (listener != null) {
				// The listener's relay becomes the page's callback; the relay is null if the SDK
				// was absent when the listener was constructed.
				rp.setRegisterCallback((EventHandler)SmsEventListener.getSdkHandler(listener));
			}
			rp.show(AppContext.getContext());
		} catch (Throwable t) {
			if (listener != null) {
				ThreadUtils.post(0, new SmsErrorHandler(listener, t));
			}
		}
	}


	public synchronized static void submitVerificationCode(String mobile, String country, String code) {
		if (isSmsSdkReady()) {
			SMSSDK.submitVerificationCode(mobile, country, code);
		} else {
			SmsEventListener.notifyAllUnavailable(3);
		}
	}
}
