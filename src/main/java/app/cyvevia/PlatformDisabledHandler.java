/*
 * Handler callback that reports a platform as missing or disabled to a ShareListener with failure
 * code 8.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class PlatformDisabledHandler implements Handler.Callback {
	public final String platformName;
	public final ShareCyveVia.ShareListener callback;

	public PlatformDisabledHandler(String platformName, ShareCyveVia.ShareListener callback) {
		this.platformName = platformName;
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Throwable t = new Throwable("platform " + platformName + " is not exist or disable");
		callback.onFailure(platformName, 8, t);
		// Returning false tells Android's Handler to run its own handleMessage as well.
		return false;
	}
}
