/*
 * The stored number is the ordinal, so reordering these constants changes what saved messages
 * mean.
 */
package com.nordelor.common.enums;

/** Send state of a message (BaseMessage.statusReport holds the ordinal). */
public enum MessageStatusEnum {
    success,
    error,
    sendingOrPushing,
    downLoading;

    /** An unknown value reads as success. */
    public static MessageStatusEnum getMessageStatusEnum(int status) {
        // Example: 2 gives sendingOrPushing; -1 or 4 gives success.
        return status >= 0 && status < values().length ? values()[status] : success;
    }
}
