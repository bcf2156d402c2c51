/*
 * Translates MobPush receiver events into calls on a PushBridge.PushReceiver. Alias and tag
 * results pass straight through, while custom and notification messages are first copied into
 * PushBridge's own CustomMessage and PushMessage types. A null message from the SDK reaches the
 * receiver as null, not as an empty object, so the receiver must handle null.
 */
package app.cyvevia;

import android.content.Context;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public final class MobPushReceiverAdapter implements MobPushReceiver {

	public final PushBridge.PushReceiver receiver;

	public MobPushReceiverAdapter(PushBridge.PushReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * operation and result are forwarded exactly as MobPush reports them.
	 */
	public void onAliasCallback(Context context, String alias, int operation, int result) {
		receiver.onAliasOperated(context, alias, operation, result);
	}

	/**
	 * Only the content, extras, message ID and timestamp are carried over from the custom message.
	 */
	public void onCustomMessageReceive(Context context, MobPushCustomMessage origin) {
		PushBridge.CustomMessage message = null;
		if (origin != null) {
			message = new PushBridge.CustomMessage(origin.getContent(), origin.getExtrasMap(), origin.getMessageId(), origin.getTimestamp());
		}
		receiver.onCustomMessageReceived(context, message);
	}

	/**
	 * onNotifyMessageOpenedReceive is the click event and onNotifyMessageReceive the receipt event;
	 * both convert the message the same way.
	 */
	public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage origin) {
		PushBridge.PushMessage message = null;
		if (origin != null) {
			// The eleven values are passed by position, so their order must match PushMessage's
			// constructor; keep this list identical to the one in onNotifyMessageReceive.
			message = new PushBridge.PushMessage(origin.getStyle(), origin.getTitle(), origin.getContent(),
					origin.getStyleContent(), origin.getInboxStyleContent(), origin.getExtrasMap(),
					origin.getMessageId(), origin.getTimestamp(), origin.isVoice(), origin.isShake(), origin.isLight());
		}
		receiver.onNotificationClicked(context, message);
	}

	public void onNotifyMessageReceive(Context context, MobPushNotifyMessage origin) {
		PushBridge.PushMessage message = null;
		if (origin != null) {
			message = new PushBridge.PushMessage(origin.getStyle(), origin.getTitle(), origin.getContent(),
					origin.getStyleContent(), origin.getInboxStyleContent(), origin.getExtrasMap(),
					origin.getMessageId(), origin.getTimestamp(), origin.isVoice(), origin.isShake(), origin.isLight());
		}
		receiver.onNotificationReceived(context, message);
	}

	/**
	 * The tag array is handed over as the same reference, without being copied.
	 */
	public void onTagsCallback(Context context, String[] tags, int operation, int result) {
		receiver.onTagsOperated(context, tags, operation, result);
	}

}
