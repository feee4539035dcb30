package com.seldefen.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Number and time texts; the numbers arrive as strings.
 */
public class StringUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** The number with exactly scale decimals, rounded half up; a text that is no number stays as it is. */
    public static String formatDecimal(String num, int scale) {
        if (num == null) {
            return "";
        }
        try {
            return new BigDecimal(num.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /** Groups the integer part by thousands with commas; sign and decimals stay as given. */
    public static String formatWithCommas(String num) {
        if (num == null) {
            return "";
        }
        int start = num.startsWith("-") || num.startsWith("+") ? 1 : 0;
        int point = num.indexOf('.');
        int end = point < 0 ? num.length() : point;
        StringBuilder sb = new StringBuilder(num.substring(0, start));
        for (int i = start; i < end; i++) {
            if (i > start && (end - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(num.charAt(i));
        }
        return sb.append(num.substring(end)).toString();
    }

    /** Whether a is numerically greater than b; false when either is no number. */
    public static boolean isGreater(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether a and b are the same number, whatever their scale. */
    public static boolean isNumericEqual(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time in the local zone; 0 when unreadable. */
    public static long parseDateTime(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The time left until end as days, hours, minutes and seconds. */
    public static String formatRemainingTime(String end) {
        long left = Math.max(0, parseDateTime(end) - System.currentTimeMillis()) / 1000;
        return left / 86400 + "天" + left % 86400 / 3600 + "时" + left % 3600 / 60 + "分" + left % 60 + "秒";
    }
}
