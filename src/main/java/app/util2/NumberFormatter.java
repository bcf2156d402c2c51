/*
 * Every string goes through of, which trims it and reads it as a BigDecimal, so blank text is 0
 * and other non-numbers throw NumberFormatException. Results use toPlainString and never show
 * exponent notation.
 */
package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Exact arithmetic and formatting of money and counts kept as text. Empty or null text counts as 0.
 */
public class NumberFormatter {

    private static BigDecimal of(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String a, String b) {
        // Without a scale the sum keeps the larger input scale: "1.5" plus "2.25" gives 3.75.
        return of(a).add(of(b)).toPlainString();
    }

    public static String add(String a, String b, int scale) {
        return of(a).add(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String a, String b) {
        // The product's scale is the sum of the inputs' scales: "1.10" times "2.0" gives 2.200.
        return of(a).multiply(of(b)).toPlainString();
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compare(String a, String b) {
        // compareTo ignores scale, so "2.0" and "2" compare as 0.
        return of(a).compareTo(of(b));
    }

    /** The value divided by 10 to the power, rounded to scale decimals. */
    public static String divide(String value, int power, int scale) {
        // movePointLeft is exact: "12345" with power 2 is 123.45, which scale 1 rounds to 123.5.
        return of(value).movePointLeft(power).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value rounded half up to scale decimals. */
    public static String formatDecimal(String value, int scale) {
        return of(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value with between min and max fraction digits, without grouping. */
    public static String format(double value, int min, int max) {
        // Locale.US fixes the dot as the decimal separator. format(2.5, 0, 0) gives 3 and
        // format(1.2, 2, 4) gives 1.20.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(min);
        format.setMaximumFractionDigits(max);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
