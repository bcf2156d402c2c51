/*
 * Carries one SMSSDK event posted through ThreadUtils and replays it to the relay's listener with
 * the same event, result and data, returning false so the Handler's own handling also runs.
 */
package app.cyvevia;

import android.os.Handler;
import android.os.Message;

public class SmsEventMessage implements Handler.Callback {
	public final int result;
	public final SmsEventRelay relay;
	public final int event;
	public final Object data;


	public SmsEventMessage(SmsEventRelay smsEventRelay, int event, int result, Object data) {
		this.relay = smsEventRelay;
		this.event = event;
		this.result = result;
		this.data = data;
	}


	@Override
	public boolean handleMessage(Message msg) {
		relay.listener.onEvent(event, result, data);
		return false;
	}
}
