/*
 * Null-safe checks and conversions on text, each reading its argument's text once.
 */
package app.util2;

/** Null-safe text checks used across the app. */
public class StringUtils {

    /** True for null and for an object whose text is empty. */
    public static boolean isEmpty(Object value) {
        // A single space is not empty here; isBlank treats it as blank.
        return value == null || value.toString().length() == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** True for null and for text of spaces only. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** Equal texts; two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        // Compares toString results, so the Integer 1 and the String "1" count as equal.
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /** True for a number: digits with an optional sign and decimals. */
    public static boolean isNumber(String value) {
        // Accepts "-3" and "1.50" but not ".5", "1." or "1e3".
        return value != null && value.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /** The number, or 0 when the text is not one. */
    public static long toLong(String value) {
        try {
            // Null, decimals and overflow all land in the catch, so "1.5" passes isNumber yet
            // gives 0 here.
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
