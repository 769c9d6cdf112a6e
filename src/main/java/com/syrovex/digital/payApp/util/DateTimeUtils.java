package com.syrovex.digital.payApp.util;

/**
 * Date texts of the split-pay recipient screens, in the same form as the other split-pay screens
 * ("dd MMM, yyyy h.mm a" from "yyyy-MM-dd HH:mm:ss").
 */
public class DateTimeUtils {

    public static String formatDisplayDateTime(String originalStr) {
        return DateFormatter.toDayMonthYearTime(originalStr);
    }

    public static String formatReceiptDateTime(String originalStr) {
        return DateFormatter.toDayMonthYearTime(originalStr);
    }
}
