/*
 * Exposes the com.mob.pushsdk push service through static methods that each check availability
 * first and either do nothing or return false or null when the SDK is absent. Availability is
 * probed once through SdkProbe and then cached, and most SDK calls are also wrapped so that any
 * Throwable they raise is discarded. App-side PushReceiver and NotificationFactory objects are
 * wrapped in adapters before they reach MobPush, and receivers keeps the mapping from receiver to
 * adapter so that the same adapter can be removed later. PushMessage and CustomMessage are plain
 * serializable data holders.
 */
package app.cyvevia;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushLocalNotification;
import com.mob.pushsdk.MobPushReceiver;

import app.core.base.model.MphObject;
import app.core.base.model.MphTaskListener;
import app.core.base.util.ThreadUtils;

import java.io.Serializable;
import java.util.HashMap;

public class PushBridge extends SdkProbe implements MphTaskListener {
	public static class PushMessage implements MphObject, Serializable {
		public int type;
		public String title;
		public String content;
		public String subtitle;
		public String[] tags;
		public HashMap<String, String> extras;
		public String group;
		public long scheduleTime;
		/**
		 * A PushMessage made with the no-arg constructor starts with sound, vibrate and badge on;
		 * the full constructor sets all three explicitly.
		 */
		public boolean sound = true;
		public boolean vibrate = true;
		public boolean badge = true;

		public PushMessage() {
		}

		public PushMessage(int type, String title, String content, String subtitle,
				String[] tags, HashMap<String, String> extras,
				String group, long scheduleTime, boolean sound, boolean vibrate, boolean badge) {
			this.type = type;
			this.title = title;
			this.content = content;
			this.subtitle = subtitle;
			this.tags = tags;
			this.extras = extras;
			this.group = group;
			this.scheduleTime = scheduleTime;
			this.sound = sound;
			this.vibrate = vibrate;
			this.badge = badge;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}

		public String[] getTags() {
			return tags;
		}

		public void setTags(String[] tags) {
			this.tags = tags;
		}

		public HashMap<String, String> getExtras() {
			return extras;
		}

		public void setExtras(HashMap<String, String> extras) {
			this.extras = extras;
		}

		public String getGroup() {
			return group;
		}

		public void setGroup(String group) {
			this.group = group;
		}

		public long getScheduleTime() {
			return scheduleTime;
		}

		public void setScheduleTime(long scheduleTime) {
			this.scheduleTime = scheduleTime;
		}

		public boolean isSound() {
			return sound;
		}

		public void setSound(boolean sound) {
			this.sound = sound;
		}

		public boolean isVibrate() {
			return vibrate;
		}

		public void setVibrate(boolean vibrate) {
			this.vibrate = vibrate;
		}

		public boolean isBadge() {
			return badge;
		}

		public void setBadge(boolean badge) {
			this.badge = badge;
		}

	}

	/**
	 * Declared without static, so it can only be created through an enclosing PushBridge instance;
	 * it adds the id that addLocalNotification copies onto the SDK notification.
	 */
	class LocalNotification extends PushMessage {
		public LocalNotification() {
		}

		public LocalNotification(int type, String title, String content, String subtitle,
				String[] tags, HashMap<String, String> extras,
				String group, long scheduleTime, boolean sound, boolean vibrate, boolean badge) {
			super(type, title, content, subtitle, tags, extras, group,
					scheduleTime, sound, vibrate, badge);
		}

		public int notificationId;

		public void setNotificationId(int notificationId) {
			this.notificationId = notificationId;
		}

		public int getNotificationId() {
			return notificationId;
		}
	}

	public interface ResultCallback<T> {
		void onSuccess(T result);
	}

	public interface PushReceiver {
		void onAliasOperated(Context context, String temp, int op, int result);

		void onTagsOperated(Context context, String[] temp, int op, int result);

		void onNotificationReceived(Context context, PushMessage message);

		void onNotificationClicked(Context context, PushMessage message);

		void onCustomMessageReceived(Context context, CustomMessage message);
	}


	public interface NotificationFactory {
		Notification buildNotification(Context context, NotificationManager manager,
				long id, String title, String content, String subtitle, int type, int iconResId,
				String channel, String[] audiences, boolean sound, boolean vibrate, boolean badge);
	}

	public static class CustomMessage implements MphObject, Serializable {
		public String content;
		public HashMap<String, String> extras;
		public String title;
		public long time;

		public CustomMessage(String content, HashMap<String, String> extras, String title,
				long time) {
			this.content = content;
			this.extras = extras;
			this.title = title;
			this.time = time;
		}

		public long getTime() {
			return time;
		}

		public void setTime(long time) {
			this.time = time;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public HashMap<String, String> getExtras() {
			return extras;
		}

		public void setExtras(HashMap<String, String> extras) {
			this.extras = extras;
		}
	}

	/**
	 * Maps each registered PushReceiver to the MobPushReceiverAdapter made for it; the map is
	 * created on the first addReceiver call while the SDK is available.
	 */
	public static HashMap<PushReceiver, Object> receivers;
	public static void addReceiver(final PushReceiver receiver) {
		if (receiver == null) {
			return;
		}
		
		if (isAvailable()) {
			try {
				MobPushReceiver rcvr = null;
				if (receivers == null) {
					receivers = new HashMap<PushReceiver, Object>();
				} else {
					rcvr = (MobPushReceiver) receivers.get(receiver);
				}
				
				// A receiver already in the map keeps its existing adapter, so adding the same
				// receiver twice registers with MobPush only once.
				if (rcvr == null) {
					rcvr = new MobPushReceiverAdapter(receiver);
					receivers.put(receiver, rcvr);
					MobPush.addPushReceiver(rcvr);
				}
			} catch (Throwable t) {
			}
		}
	}

	public static void removeReceiver(PushReceiver receiver) {
		if (receiver == null) {
			return;
		}
		
		if (isAvailable()) {
			try {
				if (receivers != null) {
					// drop the mapping so that a later addReceiver registers again
					Object ref = receivers.remove(receiver);
					// Only a receiver that was added while the SDK was available has an adapter to
					// unregister; unknown receivers are ignored.
					if (ref != null) {
						MobPush.removePushReceiver((MobPushReceiver) ref);
					}
				}
			} catch (Throwable t) {
			}
		}
	}

	public static void setCustomNotification(NotificationFactory factory) {
		if (isAvailable()) {
			try {
				// A null factory is passed to MobPush as null rather than being wrapped.
				if (factory == null) {
					MobPush.setCustomNotification(null);
				} else {
					MobPush.setCustomNotification(new MobPushNotificationAdapter(factory));
				}
			} catch (Throwable t) {
			}
		}
	}

	public static boolean addLocalNotification(LocalNotification notification) {
		if (isAvailable()) {
			// A null notification returns false without touching the SDK, but only after
			// availability is checked.
			if (notification == null) {
				return false;
			}
			
			// Unlike most calls in this class, this method and the two after it do not catch SDK
			// exceptions, so those exceptions reach the caller.
			MobPushLocalNotification not = new MobPushLocalNotification(notification.getType(),
					notification.getTitle(),
					notification.getContent(),
					notification.getSubtitle(),
					notification.getTags(),
					notification.getExtras(),
					notification.getGroup(),
					notification.getScheduleTime(),
					notification.isSound(),
					notification.isVibrate(),
					notification.isBadge());
			// The id is set separately because the SDK constructor takes every other field but not
			// this one.
			not.setNotificationId(notification.getNotificationId());
			return MobPush.addLocalNotification(not);
		}
		return false;
	}

	public static boolean removeLocalNotification(int notificationId) {
		if (isAvailable()) {
			return MobPush.removeLocalNotification(notificationId);
		}
		return false;
	}

	public static boolean clearLocalNotifications() {
		if (isAvailable()) {
			return MobPush.clearLocalNotifications();
		}
		return false;
	}

	/**
	 * Same 0/1/-1 cache as in the other bridges, but in this class's own field, so the push probe
	 * is independent of the pay and SMS probes.
	 */
	public static int availability;
	public synchronized static boolean isAvailable() {
		if (availability == 0) {
			availability = isSdkPresent("MOBPUSH");
		}
		return availability == 1;
	}

	public static void getRegistrationId(final ResultCallback<String> callback) {
		if (isAvailable()) {
			try {
				MobPush.getRegistrationId(new MobPushStringCallback(callback));
			} catch (Throwable t) {
				// If the SDK call throws, the callback still receives null, posted through
				// ThreadUtils rather than invoked inline.
				if (callback != null) {
					ThreadUtils.post(0, new Handler.Callback() {
						public boolean handleMessage(Message msg) {
							callback.onSuccess(null);
							return false;
						}
					});
				}
			}
		} else if (callback != null) {
			// With the SDK absent, the callback likewise gets null; a null callback is simply not
			// notified.
			ThreadUtils.post(0, new Handler.Callback() {
				public boolean handleMessage(Message msg) {
					callback.onSuccess(null);
					return false;
				}
			});
		}
	}

	/**
	 * Returns false both when the SDK is absent and when the query throws, so false alone does not
	 * show that push is running.
	 */
	public static boolean isPushStopped() {
		if (isAvailable()) {
			try {
				return MobPush.isPushStopped();
			} catch (Throwable t) {
			}
		}

		return false;
	}

	/**
	 * All four values go to the SDK as given; no range check is made here.
	 */
	public static void setSilenceTime(int startHour, int startMin, int endHour, int endMin) {
		if (isAvailable()) {
			try {
				MobPush.setSilenceTime(startHour, startMin, endHour, endMin);
			} catch (Throwable t) {
			}
		}
	}

	public static void stopPush() {
		if (isAvailable()) {
			try {
				MobPush.stopPush();
			} catch (Throwable t) {
			}
		}
	}

	public static void restartPush() {
		if (isAvailable()) {
			try {
				MobPush.restartPush();
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Returns nothing; the call only starts the SDK request, and this method does not deliver the
	 * tags.
	 */
	public static void getTags() {
		if (isAvailable()) {
			try {
				MobPush.getTags();
			} catch (Throwable t) {
			}
		}

	}


	public static void getAlias() {
		if (isAvailable()) {
			try {
				MobPush.getAlias();
			} catch (Throwable t) {
			}
		}
	}


	/**
	 * The alias is passed to the SDK as given, including null.
	 */
	public static void setAlias(String alias) {
		if (isAvailable()) {
			try {
				MobPush.setAlias(alias);
			} catch (Throwable t) {
			}
		}
	}


	public static void deleteAlias() {
		if (isAvailable()) {
			try {
				MobPush.deleteAlias();
			} catch (Throwable t) {
			}
		}
	}


	/**
	 * The array is handed to the SDK without copying or a null check; deleteTags does the same.
	 */
	public static void addTags(String[] tags) {
		if (isAvailable()) {
			try {
				MobPush.addTags(tags);
			} catch (Throwable t) {
			}
		}
	}


	public static void deleteTags(String[] tags) {
		if (isAvailable()) {
			try {
				MobPush.deleteTags(tags);
			} catch (Throwable t) {
			}
		}
	}


	public static void cleanTags() {
		if (isAvailable()) {
			try {
				MobPush.cleanTags();
			} catch (Throwable t) {
			}
		}
	}

}
