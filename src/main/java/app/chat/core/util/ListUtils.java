/*
 * A null-tolerant shallow list copy.
 */
package app.chat.core.util;

import java.util.ArrayList;
import java.util.List;

/** List helpers of the short-video screens. */
public class ListUtils {

    /** A new list holding the same items, so the copy can change without touching the source. */
    public static <T> List<T> copy(List<T> list) {
        // Null gives an empty, modifiable list, so callers need no null check.
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }
}
