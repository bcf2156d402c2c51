/*
 * Reads the current ImServer's mailbox map for a user number, giving an empty list when no server
 * is current or the user has no entry.
 */
package stub.im;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Test helper: the messages the IM stand-in holds for a user (delivered or waiting for the pull). */
public final class Mailbox {
    private Mailbox() {
    }

    public static List<Map<String, Object>> of(String userNo) {
        return ImServer.current() == null ? Collections.emptyList() : ImServer.current().mailbox.getOrDefault(userNo, Collections.emptyList());
    }
}
