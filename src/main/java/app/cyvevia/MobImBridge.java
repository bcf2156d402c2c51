/*
 * Reports whether the instant-messaging SDK is present, probing once under a lock and caching the
 * answer in mobImAvailable, where only 1 means available.
 */
package app.cyvevia;

import app.core.base.model.MphTaskListener;

public class MobImBridge extends SdkProbe implements MphTaskListener {

	public static int mobImAvailable;

	public static synchronized boolean isAvailable() {
		if (mobImAvailable == 0) {
			mobImAvailable = SdkProbe.isSdkPresent("MOBIM");
		}
		return mobImAvailable == 1;
	}

}
