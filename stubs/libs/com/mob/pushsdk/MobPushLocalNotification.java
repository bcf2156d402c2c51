// Stand-in for MobPush's MobPushLocalNotification (see MobPush): a notification the app schedules.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushLocalNotification {
    final int style;
    final String title, content, styleContent, group;
    final String[] inboxStyleContent;
    final HashMap<String, String> extras;
    final long timestamp;
    final boolean voice, shake, light;
    int notificationId;

    public MobPushLocalNotification(int style, String title, String content, String styleContent,
            String[] inboxStyleContent, HashMap<String, String> extras, String group, long timestamp,
            boolean voice, boolean shake, boolean light) {
        this.style = style;
        this.title = title;
        this.content = content;
        this.styleContent = styleContent;
        this.inboxStyleContent = inboxStyleContent;
        this.extras = extras;
        this.group = group;
        this.timestamp = timestamp;
        this.voice = voice;
        this.shake = shake;
        this.light = light;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
