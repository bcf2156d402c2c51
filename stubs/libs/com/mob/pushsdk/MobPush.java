// Stand-in for Mob's MobPush (push SDK; Mob's own repository, not served; its push service is not
// rebuilt). It keeps the device's registration id, alias, tags and receivers, answers alias and tags
// operations to the receivers (operation 0 get, 1 set/add, 2 delete, 3 clean; error code 0), and
// shows a local notification at once: the receivers are told it arrived and it is posted to the
// NotificationManager, built by the app's custom notification when one is set.
package com.mob.pushsdk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MobPush {
    static final List<MobPushReceiver> receivers = new ArrayList<>();
    static final Set<String> tags = new LinkedHashSet<>();
    static final Map<Integer, MobPushLocalNotification> shown = new HashMap<>();
    /**
     * Random and new in each process, where MobPush gets the registration id from its push
     * service.
     */
    static final String registrationId = UUID.randomUUID().toString().replace("-", "");
    static MobPushCustomNotification customNotification;
    static String alias;
    static boolean stopped;
    static int[] silenceTime;

    static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void setCustomNotification(MobPushCustomNotification notification) {
        customNotification = notification;
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        callback.onCallback(registrationId);
    }

    public static synchronized boolean addLocalNotification(MobPushLocalNotification local) {
        if (stopped) return false;
        Context context = context();
        MobPushNotifyMessage message = new MobPushNotifyMessage(local);
        for (MobPushReceiver r : new ArrayList<>(receivers)) r.onNotifyMessageReceive(context, message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = customNotification == null ? null
                : customNotification.getNotification(context, manager, local.notificationId, local.title, local.content,
                local.styleContent, local.style, context.getApplicationInfo().icon, local.group,
                local.inboxStyleContent, local.voice, local.shake, local.light);
        if (notification == null) {
            notification = new Notification.Builder(context, "default")
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(local.title).setContentText(local.content).build();
        }
        manager.notify(local.notificationId, notification);
        shown.put(local.notificationId, local);
        return true;
    }

    public static synchronized boolean removeLocalNotification(int notificationId) {
        if (shown.remove(notificationId) == null) return false;
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        return true;
    }

    public static synchronized boolean clearLocalNotifications() {
        for (Integer id : new ArrayList<>(shown.keySet())) removeLocalNotification(id);
        return true;
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }

    public static void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    static synchronized void aliasResult(int operation) {
        for (MobPushReceiver r : new ArrayList<>(receivers)) r.onAliasCallback(context(), alias, operation, 0);
    }

    static synchronized void tagsResult(int operation) {
        String[] current = tags.toArray(new String[0]);
        for (MobPushReceiver r : new ArrayList<>(receivers)) r.onTagsCallback(context(), current, operation, 0);
    }

    public static void getAlias() {
        aliasResult(0);
    }

    public static void setAlias(String value) {
        alias = value;
        aliasResult(1);
    }

    public static void deleteAlias() {
        alias = null;
        aliasResult(2);
    }

    public static void getTags() {
        tagsResult(0);
    }

    public static void addTags(String[] values) {
        tags.addAll(Arrays.asList(values));
        tagsResult(1);
    }

    public static void deleteTags(String[] values) {
        tags.removeAll(Arrays.asList(values));
        tagsResult(2);
    }

    public static void cleanTags() {
        tags.clear();
        tagsResult(3);
    }
}
