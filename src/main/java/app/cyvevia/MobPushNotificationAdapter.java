/*
 * Lets a PushBridge.NotificationFactory build the notifications that MobPush shows, passing every
 * argument through unchanged.
 */
package app.cyvevia;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.mob.pushsdk.MobPushCustomNotification;

public final class MobPushNotificationAdapter implements MobPushCustomNotification {

	public final PushBridge.NotificationFactory factory;

	public MobPushNotificationAdapter(PushBridge.NotificationFactory factory) {
		this.factory = factory;
	}

	public Notification getNotification(Context context, NotificationManager manager
			, long id, String title, String content, String customizeSection
			, int icon, int smallIcon, String ticker, String[] strings
			, boolean silenceMode, boolean withBanner, boolean withInbox) {
		// Any Throwable from the factory, including one caused by a null factory, is swallowed and
		// replaced by a blank Notification, so MobPush always gets a non-null object back.
		try {
			return factory.buildNotification(context, manager, id, title, content, customizeSection
					, icon, smallIcon, ticker, strings, silenceMode, withBanner, withInbox);
		} catch (Throwable t) {
			return new Notification();
		}
	}

}
