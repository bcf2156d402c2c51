/*
 * Empty class with no fields or methods, so instances hold no data.
 */
package com.solsanix.chat.bean;

public class GroupUserEntity {
}
