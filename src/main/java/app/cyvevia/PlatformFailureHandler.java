/*
 * Handler callback that fails the named platform on the ShareListener with code 9.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class PlatformFailureHandler implements Handler.Callback {
	public final String platformName;
	public final ShareCyveVia.ShareListener callback;

	public PlatformFailureHandler(String platformName, ShareCyveVia.ShareListener callback) {
		this.platformName = platformName;
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The text matches the code-8 handlers; only the failure code differs.
		Throwable t = new Throwable("platform " + platformName + " is not exist or disable");
		callback.onFailure(platformName, 9, t);
		return false;
	}
}
