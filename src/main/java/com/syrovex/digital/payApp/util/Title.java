/*
 * Personal titles: MR, MRS, MISS, DR and REV.
 */
package com.syrovex.digital.payApp.util;

/** Title enum. */
public enum Title {
    MR,
    MRS,
    MISS,
    DR,
    REV
}
