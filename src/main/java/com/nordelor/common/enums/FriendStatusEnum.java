/*
 * Maps the server's status number to a constant by a linear search; the numbers are set per
 * constant, not taken from the ordinal.
 */
package com.nordelor.common.enums;

/**
 * A user's friend relation as the server sends it in a status field: 0 not a friend, 1 friends both
 * ways, 2 a one-way friend (the other side has not accepted or has removed this user).
 */
public enum FriendStatusEnum {
    no_friend(0),
    friend(1),
    single_friend(2);

    private final int status;

    FriendStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** The constant for a status value, or null for a value the app does not know. */
    public static FriendStatusEnum getFriendStatus(int status) {
        // Example: 2 gives single_friend and 5 gives null, which callers must check.
        for (FriendStatusEnum e : values()) {
            if (e.status == status) return e;
        }
        return null;
    }
}
