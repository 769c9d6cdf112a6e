/*
 * Six recurrence intervals, running from daily to annually.
 */
package com.syrovex.digital.payApp.util;

/** Recurrence interval enum. */
public enum RecurrenceInterval {
    DAILY,
    WEEKLY,
    MONTHLY,
    QUARTERLY,
    HALF_YEARLY,
    ANNUALLY
}
