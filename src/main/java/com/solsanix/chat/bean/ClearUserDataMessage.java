/*
 * Empty type with no fields, so an instance carries no data.
 */
package com.solsanix.chat.bean;

public class ClearUserDataMessage {
}
