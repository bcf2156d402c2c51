// Stand-in for MobPush's MobPushCustomMessage (see MobPush): a pass-through (silent) message.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {
    String content;
    HashMap<String, String> extras;
    String messageId;
    long timestamp;

    public MobPushCustomMessage(String content, HashMap<String, String> extras, String messageId, long timestamp) {
        this.content = content;
        this.extras = extras;
        this.messageId = messageId;
        this.timestamp = timestamp;
    }

    public String getContent() { return content; }

    public HashMap<String, String> getExtrasMap() { return extras; }

    public String getMessageId() { return messageId; }

    public long getTimestamp() { return timestamp; }
}
