/*
 * Every formatting path ends in formatWithPattern, which builds a new SimpleDateFormat in the
 * default locale and time zone on each call, so no formatter is shared between threads.
 * formatMillisWithPattern switches to duration arithmetic only for patterns holding DD.
 * parseToMillis turns any parse failure into 0, and formatDateString reads that 0 as keeping the
 * text unchanged.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses times given as milliseconds since the epoch, and durations (countdowns).
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatWithPattern(new Date(millis), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(long millis) {
        return formatDate(millis, DEFAULT_PATTERN);
    }

    /** The time in the default pattern. */
    public static String formatNow(long millis) {
        return formatDate(millis, DEFAULT_PATTERN);
    }

    /** The time in the pattern, or "" for no time (0 or less). */
    public static String formatMillisOrDefault(long millis, String pattern) {
        // Zero and negative values count as unset, so the epoch itself is never printed.
        return millis <= 0 ? "" : formatDate(millis, pattern);
    }

    /**
     * A pattern holding DD (days) formats millis as a duration: DD, HH, mm and ss are replaced by the
     * days, hours, minutes and seconds it holds. Any other pattern formats millis as a time.
     */
    public static String formatMillisWithPattern(long millis, String pattern) {
        if (!pattern.contains("DD")) {
            return formatDate(millis, pattern);
        }
        // Negative durations clamp to 0, and leftover milliseconds are dropped. 90,061,500 ms is
        // 90,061 s, which gives DD 01, HH 01, mm 01 and ss 01; days are not capped.
        long seconds = Math.max(0, millis) / 1000;
        return pattern.replace("DD", String.format(Locale.US, "%02d", seconds / 86400))
                .replace("HH", String.format(Locale.US, "%02d", seconds / 3600 % 24))
                .replace("mm", String.format(Locale.US, "%02d", seconds / 60 % 60))
                .replace("ss", String.format(Locale.US, "%02d", seconds % 60));
    }

    /** The time left from now to end, as days, hours and minutes. */
    public static String formatDurationMillis(long end, long now) {
        // An end already past gives 00天00时00分 rather than a negative count.
        return formatMillisWithPattern(end - now, "DD天HH时mm分");
    }

    /** A recent time relative to now (刚刚, x分钟前, x小时前), an older one in the pattern. */
    public static String compareDateTime(long millis, String pattern) {
        long diff = System.currentTimeMillis() - millis;
        // A time in the future, or one a day old or more, falls back to the pattern.
        if (diff < 0 || diff >= 86400000L) {
            return formatDate(millis, pattern);
        } else if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        }
        // Hours are truncated: 90 minutes ago gives 1小时前.
        return diff / 3600000L + "小时前";
    }

    /** Milliseconds of a time written in the pattern, or 0 when it does not parse. */
    public static long parseToMillis(String text, String pattern) {
        try {
            // A null text or pattern is caught along with a bad format and also yields 0. parse
            // needs only a leading part of text to match the pattern.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A time written as milliseconds or in the default pattern, reformatted in the pattern. */
    public static String formatDateString(String text, String pattern) {
        if (text == null) return "";
        // Text of digits only is read as epoch milliseconds; anything else must follow yyyy-MM-dd
        // HH:mm:ss.
        long millis = text.matches("\\d+") ? Long.parseLong(text) : parseToMillis(text, DEFAULT_PATTERN);
        // Text that fails to parse, or that reads as 0, comes back as it was.
        return millis == 0 ? text : formatDate(millis, pattern);
    }
}
