/*
 * Wraps a pending action so that, when the operation in between ends, cancel and error go on to
 * the owner's current listener, while completion replays the stored actionId and payload through
 * the platform's setObject. Each callback first calls clearListener with the delegate and only
 * then reads getListener, so the listener it forwards to is whatever that call leaves in place.
 */
package share.core;

import java.util.HashMap;

public class CallbackListener implements ActionListener2 {

	public final ShareCore owner;

	public final ActionListener2 delegate;

	public final int actionId;

	public final Object payload;
	
	public CallbackListener(ShareCore owner, ActionListener2 delegate, int actionId, Object listener) {
		this.owner = owner;
		this.delegate = delegate;
		this.actionId = actionId;
		this.payload = listener;
	}

	@Override
	public void onCancel(ShareApi platform, int action) {
		ShareCore.clearListener(owner, delegate);
		if (ShareCore.getListener(owner) != null) {
			// Reports the stored actionId rather than the action argument, whereas onError passes
			// its code through unchanged.
			ShareCore.getListener(owner).onCancel(platform, actionId);
		}
	}
	
	@Override
	public void onError(ShareApi platform, int code, Throwable t) {
		ShareCore.clearListener(owner, delegate);
		if (ShareCore.getListener(owner) != null) {
			ShareCore.getListener(owner).onError(platform, code, t);
		}
	}

	@Override
	public void onComplete(ShareApi platform, int action, HashMap<String, Object> res) {
		ShareCore.clearListener(owner, delegate);
		platform.setObject(actionId, payload);
	}
}
