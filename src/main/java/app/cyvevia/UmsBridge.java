/*
 * Wraps the user-management SDK and its optional login GUI: static methods read the logged-in
 * user's ID and token, log out, fetch the current user, or show the login screen. Each method
 * checks a cached presence flag first. When the SDK or the GUI is missing, getLoginUser and
 * showLogin still answer the listener by posting a UmsUnavailableMessage. An exception thrown
 * while starting getLoginUser is posted as a UmsErrorMessage. A successful login reaches the
 * listener wrapped in UmsLoginResult.
 */
package app.cyvevia;

import android.text.TextUtils;

import com.mob.ums.UMSSDK;
import com.mob.ums.User;
import com.mob.ums.gui.UMSGUI;

import app.core.base.model.MphTaskListener;
import app.core.base.util.ThreadUtils;

public class UmsBridge extends SdkProbe implements MphTaskListener {

	public interface UmsLoginListener {
		void onError(Throwable error);
		void onLoginSuccess(UmsLoginResult result);
	}

	public static class UmsLoginResult implements MphTaskListener {

		public User user;

		public UmsLoginResult(User user) {
			this.user = user;
		}

		/**
		 * Returns the first entry of the avatar array when it is set, and null when there is no
		 * user or no avatar.
		 */
		public String getAvatarUrl() {
			if (user != null && !user.avatar.isNull()) {
				return user.avatar.get()[0];
			}
			return null;
		}

		public String getId() {
			return user == null ? null : user.id.get();
		}

		public String getNickname() {
			return user == null ? null : user.nickname.get();
		}

	}

	public static int umsAvailable;
	public static int umsGuiAvailable;

	/**
	 * False both when no user is logged in and when the SDK is absent, because getLoginUserToken
	 * returns null in that case.
	 */
	public static boolean hasLoginToken() {
		String token = getLoginUserToken();
		return !TextUtils.isEmpty(token);
	}

	public static String getLoginUserId() {
		if (isUmsAvailable()) {
			return UMSSDK.getLoginUserId();
		}
		return null;
	}

	public static String getLoginUserToken() {
		if (isUmsAvailable()) {
			return UMSSDK.getLoginUserToken();
		}
		return null;
	}

	public static synchronized boolean isUmsAvailable() {
		if (umsAvailable == 0) {
			umsAvailable = SdkProbe.isSdkPresent("UMSSDK");
		}
		return umsAvailable == 1;
	}

	/**
	 * Probes by constructing a UMSGUI. The field is set to -1 before the attempt, so a failed
	 * probe is cached and never retried, unlike the SdkProbe-based checks.
	 */
	public static boolean isUmsGuiAvailable() {
		if (umsGuiAvailable == 0) {
			umsGuiAvailable = -1; // stays unavailable unless the probe below succeeds
			try {
				new UMSGUI();
				umsGuiAvailable = 1; // mark as AVAILABLE
			} catch (Throwable ignored) {
			}
		}
		return umsGuiAvailable == 1;
	}

	public static void logout() {
		if (isUmsAvailable()) {
			UMSSDK.logout(null);
		}
	}

	public static void getLoginUser(UmsLoginListener listener) {
		if (isUmsAvailable()) {
			try {
				UMSSDK.getLoginUser(new UmsLoginCallback(listener));
			} catch (Throwable t) {
				ThreadUtils.post(0, new UmsErrorMessage(listener, t));
			}
		} else {
			// Type 1 selects the plain SDK message in UmsUnavailableMessage; showLogin passes 2
			// for the GUI message.
			postUnavailable(listener, 1);
		}
	}

	public static void showLogin(UmsLoginListener listener) {
		if (isUmsGuiAvailable()) {
			UMSGUI.showLogin(new UmsGuiLoginCallback(listener));
		} else {
			postUnavailable(listener, 2);
		}
	}

	public static void postUnavailable(UmsLoginListener listener, int type) {
		ThreadUtils.post(0, new UmsUnavailableMessage(listener, type));
	}

}
