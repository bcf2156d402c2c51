// Stand-in for MobPush's MobPushNotifyMessage (see MobPush): a notification as shown and clicked.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushNotifyMessage {
    int style;
    String title, content, styleContent, messageId;
    String[] inboxStyleContent;
    HashMap<String, String> extras;
    long timestamp;
    boolean voice, shake, light;

    public MobPushNotifyMessage(MobPushLocalNotification n) {
        style = n.style;
        title = n.title;
        content = n.content;
        styleContent = n.styleContent;
        inboxStyleContent = n.inboxStyleContent;
        extras = n.extras;
        messageId = String.valueOf(n.notificationId);
        timestamp = System.currentTimeMillis();
        voice = n.voice;
        shake = n.shake;
        light = n.light;
    }

    public int getStyle() { return style; }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getStyleContent() { return styleContent; }

    public String[] getInboxStyleContent() { return inboxStyleContent; }

    public HashMap<String, String> getExtrasMap() { return extras; }

    public String getMessageId() { return messageId; }

    public long getTimestamp() { return timestamp; }

    public boolean isVoice() { return voice; }

    public boolean isShake() { return shake; }

    public boolean isLight() { return light; }
}
