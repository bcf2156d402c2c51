/*
 * Relays payment SDK events to a PayBridge.PayCallback2, tagging each event with the request and
 * channel that the listener was created for.
 */
package app.cyvevia;

import com.mob.paysdk.MobPayAPI;
import com.mob.paysdk.OnPayListener;
import com.mob.paysdk.PayResult;

public final class PayListener implements OnPayListener {
	public final PayBridge.PayCallback2 callback;
	public final PayBridge.PayRequest request;
	public final int channel;

	public PayListener(PayBridge.PayCallback2 callback, PayBridge.PayRequest request, int channel) {
		this.callback = callback;
		this.request = request;
		this.channel = channel;
	}

	public boolean onWillPay(String s, Object o, MobPayAPI mobPayAPI) {
		// The callback's answer goes back to the SDK unchanged; s reaches onInterceptPay as the
		// platform argument.
		boolean r = callback.onInterceptPay(request, channel, s);
		return r;
	}

	public void onPayEnd(PayResult result, Object o, MobPayAPI mobPayAPI) {
		if (callback != null) {
			// The PayResult constant is reduced to its ordinal, so the int that onPayFinished sees
			// follows the declaration order of PayResult.
			callback.onPayFinished(request, channel, result.ordinal());
		}
	}
}
