/*
 * When handled, tells the ShareListener that the named platform failed, using code 9 and a
 * Throwable naming the platform.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class PlatformFailureRelay implements Handler.Callback {
	public final String platformName;
	public final ShareCyveVia.ShareListener callback;

	public PlatformFailureRelay(String platformName, ShareCyveVia.ShareListener callback) {
		this.platformName = platformName;
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Throwable t = new Throwable("platform " + platformName + " is not exist or disable");
		callback.onFailure(platformName, 9, t);
		// False lets the Handler continue its own processing.
		return false;
	}
}
