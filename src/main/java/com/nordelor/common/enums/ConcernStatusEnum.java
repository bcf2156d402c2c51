/*
 * Maps the server's status number to a constant by a linear search over values().
 */
package com.nordelor.common.enums;

/**
 * The follow relation towards another user as the server sends it: 0 not followed, 1 followed by
 * this user only, 2 following each other.
 */
public enum ConcernStatusEnum {
    no_concern(0),
    single_concern(1),
    concern(2);

    private final int status;

    ConcernStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** The constant for a status value, or null for a value the app does not know. */
    public static ConcernStatusEnum getConcernStatus(int status) {
        // Example: 2 gives concern and 3 gives null, so callers must handle null before switching
        // on the result.
        for (ConcernStatusEnum e : values()) {
            if (e.status == status) return e;
        }
        return null;
    }
}
