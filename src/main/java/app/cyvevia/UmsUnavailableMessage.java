/*
 * Tells a UmsLoginListener that the SDK it needs is missing by calling onError with a new
 * Throwable whose text depends on type. With a null listener nothing happens, and the Message
 * itself is ignored.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public final class UmsUnavailableMessage implements Handler.Callback {

	public final UmsBridge.UmsLoginListener callback;
	/**
	 * UmsBridge passes 1 from getLoginUser and 2 from showLogin.
	 */
	public final int type;

	public UmsUnavailableMessage(UmsBridge.UmsLoginListener callback, int type) {
		this.callback = callback;
		this.type = type;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (callback != null) {
			// type 2 is the GUI login, anything else the plain SDK
			Throwable t = type == 2 ? new Throwable("UMSSDKGUI is not available")
					: new Throwable("UMSSDK is not available");
			callback.onError(t);
		}
		return false;
	}

}
