/*
 * Arithmetic on doubles done through BigDecimal.valueOf, which works from each double's shortest
 * decimal text, and a two-decimal string for display.
 */
package com.syratra.ypcl.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and weight sums without binary floating-point drift (BigDecimal), and their display.
 */
public class NumberUtils {

    public static double add(double a, double b) {
        // For example, 0.1 + 0.2 gives 0.3 here instead of 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The sum of value and pattern (callers pass a zero, 0.0 or 0.00) with two decimals, e.g.
     * 12.5 -> "12.50".
     */
    public static String formatNumber(double value, double pattern) {
        // Adding a zero pattern leaves the value unchanged. HALF_UP turns 2.345 into "2.35", and
        // toPlainString never uses exponent notation.
        return BigDecimal.valueOf(value).add(BigDecimal.valueOf(pattern))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
