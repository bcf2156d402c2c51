/*
 * Requests a MobLink ID for a scene built from a path, a source URL and parameters, but only after
 * a cached presence probe finds the SDK. The reply comes back through MobLinkCallback to the
 * caller's MobLinkListener.
 */
package app.cyvevia;

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import app.core.base.model.MphTaskListener;

import java.util.HashMap;
import java.util.Map;

public class MobLinkBridge extends SdkProbe implements MphTaskListener {

	public interface MobLinkListener {
		void onError(Throwable error);
		void onResult(String mobId);
	}

	public static int mobLinkAvailable;

	public static synchronized boolean isAvailable() {
		if (mobLinkAvailable == 0) {
			mobLinkAvailable = SdkProbe.isSdkPresent("MOBLINK");
		}
		return mobLinkAvailable == 1;
	}

	/**
	 * Returns true only when the request was handed to MobLink; false means the SDK is absent and
	 * the listener is never called. params must be non-null, since it is copied into a new HashMap
	 * for the scene.
	 */
	public static boolean requestMobId(String path, String url, Map<String, Object> params, MobLinkListener listener) {
		boolean requesting = false;

		if (isAvailable()) {
			Scene scene = new Scene();
			scene.path = path;
			scene.source = url;
			scene.params = new HashMap<>(params);
			MobLink.getMobID(scene, new MobLinkCallback(listener));
			requesting = true;
		}

		return requesting;
	}

}
