/*
 * Holds static helpers only; the private constructor keeps the class from being instantiated.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as ints or decimal strings; results are plain decimal
 * strings rounded half up to the scale asked for.
 */
public final class ArithUtil {
    private ArithUtil() {
    }

    public static String divide(int dividend, int divisor, int scale) {
        // The quotient is rounded to scale digits: divide(2, 3, 2) gives 0.67. A divisor of 0
        // throws ArithmeticException.
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String a, String b, int scale) {
        // The product is exact before setScale, so rounding happens once: multiply("1.005", "2",
        // 2) gives 2.01.
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
