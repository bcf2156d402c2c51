/*
 * Adapts the SDK's OnSendMessageHandler to SmsBridge.SendCodeCallback and returns the callback's
 * boolean to the SDK unchanged.
 */
package app.cyvevia;

import cn.smssdk.OnSendMessageHandler;

public final class SmsSendHandler implements OnSendMessageHandler {
	public final SmsBridge.SendCodeCallback callback;

	public SmsSendHandler(SmsBridge.SendCodeCallback callback) {
		this.callback = callback;
	}

	public boolean onSendMessage(String phone, String country) {
		return callback.onSendMessage(phone, country);
	}
}
