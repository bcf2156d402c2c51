/*
 * Maps the wire number of a message's content to a constant and back. The numbers are set per
 * constant, so they match the ordinals only because the list is in order.
 */
package com.nordelor.common.enums;

/**
 * Content type of a chat message, as carried in AppMessage.contentType and stored in BaseMessage.
 * IMAGE (1) and VIDEO (3) are also the upload kinds of moments (AppConstants.ContentType).
 */
public enum MessageContentType {
    TEXT(0),
    IMAGE(1),
    VOICE(2),
    VIDEO(3),
    FILE(4),
    CARD(5),
    //JSON notice content {msg, ...} (revoke, system notices)
    GSON(6),
    //notice shown as a toast only
    TOASH(7),
    //voice call record
    RCV_VOICE(8),
    //video call record
    RCV_VIDEO(9),
    SHARE_VIDEO(10),
    SHARE_COMMODITY(11),
    SHARE_CONDITION(12);

    private final int msgContentType;

    MessageContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    /** An unknown value reads as TEXT, so its content is shown as it is. */
    public static MessageContentType getMsgContentType(int msgContentType) {
        for (MessageContentType type : values()) {
            // A linear search over all thirteen constants: 11 gives SHARE_COMMODITY, while 13 or
            // -1 falls through to TEXT.
            if (type.msgContentType == msgContentType) {
                return type;
            }
        }
        return TEXT;
    }
}
