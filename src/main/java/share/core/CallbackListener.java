package share.core;

import java.util.HashMap;

/**
 * Cancel and error are passed to the owner's listener. Complete is not; it re-runs actionId with
 * payload on the platform instead.
 */
public class CallbackListener implements ActionListener2 {

	public final ShareAction owner;

	public final ActionListener2 delegate;

	public final int actionId;

	public final Object payload;
	
	public CallbackListener(ShareAction owner, ActionListener2 delegate, int actionId, Object listener) {
		this.owner = owner;
		this.delegate = delegate;
		this.actionId = actionId;
		this.payload = listener;
	}

	@Override
	public void onCancel(ShareApi platform, int action) {
		ShareAction.clearListener(owner, delegate);
		if (ShareAction.getListener(owner) != null) {
			ShareAction.getListener(owner).onCancel(platform, actionId);
		}
	}
	
	@Override
	public void onError(ShareApi platform, int code, Throwable t) {
		ShareAction.clearListener(owner, delegate);
		if (ShareAction.getListener(owner) != null) {
			// Forwards the incoming code, not actionId, unlike onCancel.
			ShareAction.getListener(owner).onError(platform, code, t);
		}
	}

	@Override
	public void onComplete(ShareApi platform, int action, HashMap<String, Object> res) {
		ShareAction.clearListener(owner, delegate);
		platform.setObject(actionId, payload);
	}
}
