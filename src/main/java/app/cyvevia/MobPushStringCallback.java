/*
 * Forwards a MobPush string result to a PushBridge.ResultCallback as a success; when the callback
 * is null, the result is dropped.
 */
package app.cyvevia;

import com.mob.pushsdk.MobPushCallback;

public final class MobPushStringCallback implements MobPushCallback<String> {

	public final PushBridge.ResultCallback callback;

	public MobPushStringCallback(PushBridge.ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCallback(String result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}

}
