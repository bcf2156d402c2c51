package app.cyvevia;

import cn.smssdk.EventHandler;

import app.core.base.util.ThreadUtils;

/**
 * One relay per SmsEventListener, created in that listener's constructor only when the SDK is
 * present.
 */
public class SmsEventRelay extends EventHandler {
	public final SmsBridge.SmsEventListener listener;

	public SmsEventRelay(SmsBridge.SmsEventListener listener) {
		this.listener = listener;
	}

	// SDK event callback, forwarded to the listener through ThreadUtils
	public void afterEvent(int event, int result, Object data) {
		ThreadUtils.post(0, new SmsEventMessage(this, event, result, data));
	}
}
