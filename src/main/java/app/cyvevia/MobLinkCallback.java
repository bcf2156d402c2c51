/*
 * Adapts MobLink's ActionListener to a MobLinkBridge.MobLinkListener by passing the result ID or
 * the error through unchanged; the listener is required, as neither method checks it for null.
 */
package app.cyvevia;

import com.mob.moblink.ActionListener;

public final class MobLinkCallback implements ActionListener<String> {

	public final MobLinkBridge.MobLinkListener listener;

	public MobLinkCallback(MobLinkBridge.MobLinkListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(String mobId) {
		listener.onResult(mobId);
	}

	public void onError(Throwable t) {
		listener.onError(t);
	}

}
