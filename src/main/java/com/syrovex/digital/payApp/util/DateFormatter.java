/*
 * Rewrites date and time text from one fixed pattern into another by parsing with one
 * SimpleDateFormat and formatting with a second. Both are built fresh on every call with
 * Locale.ENGLISH, so month names and AM/PM markers stay English whatever the device language, and
 * no formatter instance is shared between calls or threads. Parsing and formatting both use the
 * device's default time zone, so the wall-clock fields carry over unchanged. Most String
 * converters return "" for null and echo the input when parsing fails. The ones that log their
 * input return null on any failure. The two relative-label methods share the private isToday and
 * isYesterday checks built on Android DateUtils.
 */
package com.syrovex.digital.payApp.util;

import android.text.format.DateUtils;

import com.syrovex.digital.payApp.common.framework.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter implements SensitiveParams {

    /* Convert the String date to a US format. */
    public static String toUsDate(String originalStr) {
        try {
            // Without this check, parse(null) would throw, and the catch would hand back null
            // rather than an empty string.
            if (originalStr == null) {
                return "";
            } else {
                // Parsing reads only as much text as the pattern needs, so anything after the
                // seconds is ignored. SimpleDateFormat is lenient by default, so an out-of-range
                // field such as month 13 rolls into January of the next year instead of failing.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);

                // Only the date survives; the hours, minutes and seconds parsed above never reach
                // the output.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            // Any parse failure is logged and the untouched input is returned, so callers may
            // receive text still in its original pattern.
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /* Convert the String date to a ISO format. */
    public static String toIsoDate(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                // Expects month-first text, the shape toUsDate produces, and rebuilds it as a
                // zero-padded ISO date.
                Date date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(originalStr);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /**
     * Names today or yesterday with only the time, and otherwise falls back to the full medium
     * date-time label.
     */
    public static String toRelativeDateTime(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                /* Formatting date. */
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                // A single 'y' prints the full year, because SimpleDateFormat truncates to two
                // digits only when the count is exactly two.
                String defaultLabel = new SimpleDateFormat("MMM d, y h:mm a", Locale.ENGLISH).format(date);
                // The 12-hour hour is not padded, so 14:07 prints as 2:07 PM.
                String timeForRelative = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);

                if (isToday(date)) {
                    return "Today " + timeForRelative;
                } else if (isYesterday(date)) {
                    return "Yesterday " + timeForRelative;
                } else {
                    return defaultLabel;
                }

            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /**
     * Uses the same medium pattern as the fallback label in toRelativeDateTime, without the Today
     * or Yesterday substitution.
     */
    public static String toMediumDateTime(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, y h:mm a", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    public static String toDayMonthTimeCompact(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                // Two spaces separate the year from the time and no space precedes the marker, so
                // 14:07 ends the text as 2:07PM.
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM, y  h:mma", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    public static String toSlashDateTime(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                // The literal " : " and the dot in h.mm are copied as written, so 14:07 ends the
                // text as : 2.07 PM.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy : h.mm a", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    public static String toDayMonthTime(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                // Differs from toDayMonthTimeCompact only by the space before the marker, so 14:07
                // gives 2:07 PM.
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM, y  h:mm a", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    public static String toMonthDayYear(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                // No space follows the comma, so the year sits directly after the day number.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d,yyyy", Locale.ENGLISH);
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /**
     * There is no null guard here: parse(null) throws NullPointerException, which the catch logs
     * before the method returns null.
     */
    public static String toYearSlashDateTime(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            // 'yyy' behaves like 'yyyy' in both parsing and formatting, so a four-digit year
            // passes through whole. The time keeps its 24-hour form, so 14:07:00 stays 14:07:00.
            Date date = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);

            SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd HH:mm:ss", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }

    /**
     * Identical to toRelativeDateTime except that a comma follows the word, giving Today, 2:07 PM.
     */
    public static String toRelativeDateTimeComma(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                /* Formatting date. */
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);
                String defaultLabel = new SimpleDateFormat("MMM d, y h:mm a", Locale.ENGLISH).format(date);
                String timeForRelative = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);

                if (isToday(date)) {
                    return "Today, " + timeForRelative;
                } else if (isYesterday(date)) {
                    return "Yesterday, " + timeForRelative;
                } else {
                    return defaultLabel;
                }

            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    public static String toCardExpiryIso(String originalStr) {
        try {
            if (originalStr == null) {
                return "";
            } else {
                // 'yy' places a two-digit year in the window from 80 years before to 20 years
                // after the moment the formatter was created. The missing day defaults to the
                // first of the month.
                Date date = new SimpleDateFormat("MM/yy", Locale.ENGLISH).parse(originalStr);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
                // The output has a four-digit year and a zero-padded month, with no day.
                return sdf.format(date);
            }
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /**
     * Formats a Date into the yyyy-MM-dd HH:mm:ss text that most parsers in this class read. A
     * null date skips the try and returns null.
     */
    public static String formatIsoDateTime(Date date) {
        if (date != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String formattedData = sdf.format(date);
                return formattedData;
            } catch (Exception ex) {
                Logger.log("I", "Error format dob " + ex);
            }

        }
        return null;

    }


    public static String toDashDate(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            // With Locale.ENGLISH, 'MMM' parses an English month abbreviation such as Mar, which
            // is written back as 03. A numeric month fails here, and the method returns null.
            Date date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(originalStr);

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }


    public static String toDayMonthYearDotTime(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            Date date = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);

            // Two spaces come before the time, a dot sits between hour and minute, and no space
            // precedes the marker, so 14:07 ends as 2.07PM.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyy  h.mma", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }

    public static String toShortDayMonth(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            // Only the date is parsed and any time text after it is ignored. The output keeps just
            // the last two digits of the year, because 'yy' truncates when formatting.
            Date date = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH).parse(originalStr);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }

    public static String toDayMonthYearTime(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            Date date = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);

            // A single space comes before the time and another before the marker, so 14:07 ends as
            // 2.07 PM.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyy h.mm a", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }

    /**
     * Uses the same parse and format patterns as toDayMonthYearTime, so both return identical text
     * for the same input.
     */
    public static String toLongDayMonthYearTime(String originalStr) {
        try {
            Logger.log("I", "Original str: " + originalStr);
            Date date = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(originalStr);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyy h.mm a", Locale.ENGLISH);
            String formattedData = sdf.format(date);
            Logger.log("I", "Formatted str: " + formattedData);
            return formattedData;
        } catch (Exception ex) {
            Logger.log("I", "Error format dob " + ex);
        }
        return null;
    }


    /* Convert a date of birth shown as MM/dd/yyyy to the dd-MM-yyyy text parseDateOfBirth reads. */
    public static String nicToDob(String originalStr) {
        try {
            // Null gives an empty string, and a parse failure returns the input unchanged after
            // logging.
            if (originalStr == null) {
                return "";
            }
            Date date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(originalStr);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
        } catch (Exception ex) {
            Logger.log("E", "Error " + ex);
            return originalStr;
        }
    }

    /**
     * DateUtils.isToday compares calendar days in the device's current time zone, not a rolling
     * 24-hour window.
     */
    private static boolean isToday(Date date) {

        boolean today = DateUtils.isToday(date.getTime());
        return today;
    }

    private static boolean isYesterday(Date date) {

        // Shifting the instant forward by DAY_IN_MILLIS (86,400,000 ms) and asking whether it
        // lands today tests for yesterday. For example, 23:30 yesterday plus 24 hours is 23:30
        // today, so it matches, while 23:30 two days ago reaches only yesterday and fails.
        boolean yesterday = DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
        return yesterday;
    }

}
