/*
 * Three plain states with no attached values or lookup methods.
 */
package com.nordelor.common.enums;

/** State of a group session for the signed-in user: normal, all muted, or removed from the group. */
public enum SessionStatusEnum {
    common,
    no_talk,
    kill_out
}
