// Stand-in for MobPush's MobPushCustomNotification (see MobPush): builds the Notification shown for
// a message, getNotification.
package com.mob.pushsdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public interface MobPushCustomNotification {
    Notification getNotification(Context context, NotificationManager manager, long id, String title, String content,
            String styleContent, int style, int smallIcon, String group, String[] inboxStyleContent,
            boolean voice, boolean shake, boolean light);
}
