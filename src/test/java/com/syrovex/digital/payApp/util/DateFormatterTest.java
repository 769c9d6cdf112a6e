/*
 * Checks how DateFormatter converts backend "yyyy-MM-dd HH:mm:ss" times: to a month-first US date,
 * back to an ISO date, and to a day-first date with a 12-hour time. It also checks the fallbacks
 * for null and unparseable input.
 */
package com.syrovex.digital.payApp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history and receipt screens show the backend's "yyyy-MM-dd HH:mm:ss" times through these rules. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void formatsBackendTimesAndPassesBadInputThrough() {
        assertEquals("03/07/2024", DateFormatter.toUsDate("2024-03-07 14:05:00"));
        assertEquals("2024-03-07", DateFormatter.toIsoDate("03/07/2024"));
        // The day comes first here: 14:05 becomes "2.05 PM", with a dot and no leading zero.
        assertEquals("07/03/2024 : 2.05 PM", DateFormatter.toSlashDateTime("2024-03-07 14:05:00"));
        assertEquals("", DateFormatter.toUsDate(null));
        // Null gives an empty string, and text that cannot be parsed is returned unchanged.
        assertEquals("not a date", DateFormatter.toUsDate("not a date"));
    }

    @Test
    public void relativeLabelFallsBackToTheFullDate() {
        // A time from 2020 gets no relative label and is shown as the full month-name date with a
        // 12-hour time.
        assertEquals("Mar 7, 2020 2:05 PM", DateFormatter.toRelativeDateTime("2020-03-07 14:05:00"));
    }
}
