/*
 * Empty type with no fields, and its constructor does nothing.
 */
package com.solsanix.chat.bean;

public class GroupForOneMessage {
    public GroupForOneMessage() {
    }
}
