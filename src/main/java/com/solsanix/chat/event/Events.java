/*
 * Holds the string constants used as event type names, such as the eventType that I_CEventListener
 * receives.
 */
package com.solsanix.chat.event;

/**
 * 事件类型命名规范
 */
public class Events {

    public static final String CHAT_LOGIN = "chat_login______";
    public static final String CHAT_SESSION = "chat_session";
    public static final String CHAT_SINGLE_MESSAGE = "chat_single_message";
    public static final String CHAT_GROUP_MESSAGE = "chat_group_message";

}
