/*
 * Checks connectivity off the main thread and posts a message with what set to 2 to the host. With
 * no network, arg1 is set to 1 and nothing else happens. Otherwise WebView cookies are cleared
 * when the SDK ready flag is set, and the app key travels in obj.
 */
package app.auth.authorize;

import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import share.core.ShareSdk;
import share.core.log.SdkLog;

import lib.tools.base.utils.DeviceInfo;
import app.core.base.util.ThreadUtils;

public class CookieClearThread extends Thread {
	public final PlatformBinder host;
	public CookieClearThread(PlatformBinder h) {
		this.host = h;
	}

	public void run() {
		try {
			Message msg = new Message();
			msg.what = 2;
			String netType = DeviceInfo.getInstance(PlatformBinder.contextOf(host)).getNetworkType();
			if ("none".equals(netType)) {
				msg.arg1 = 1;
				ThreadUtils.sendMessage(msg, this.host);
			} else {
				if (ShareSdk.isReadyFlag()) {
					// The sync manager is created first so the cookie manager can be used from
					// this thread.
					CookieSyncManager.createInstance(PlatformBinder.activityOf(host));
					CookieManager.getInstance().removeAllCookie();
				}
				msg.obj = this.host.delegate.getAppKey();
				ThreadUtils.sendMessage(msg, this.host);
			}
		} catch (Throwable t) {
			// Any failure is only logged, so no message reaches the host in that case.
			SdkLog.getInstance().debug(t);
		}
	}
}
