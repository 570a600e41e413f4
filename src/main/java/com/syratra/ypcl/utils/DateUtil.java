/*
 * Turns epoch milliseconds into display text with fixed patterns in the device's default time
 * zone, and turns a remaining duration into minutes and seconds.
 */
package com.syratra.ypcl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times (callers pass seconds * 1000L) and the order countdowns.
 */
public class DateUtil {

    /** A day, e.g. 2024-05-01 (coupon validity, list dates). */
    public static String formatDate(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** A day and time, e.g. 2024-05-01 08:30:00 (order times). */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Time left, e.g. 14分59秒 (the 15-minute payment countdown). */
    public static String formatCountdown(long millisUntilFinished) {
        // Negative input is clamped to 0. For example, 899999 ms becomes 899 s, which is 14
        // minutes 59 seconds.
        long seconds = Math.max(0, millisUntilFinished) / 1000;
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }
}
