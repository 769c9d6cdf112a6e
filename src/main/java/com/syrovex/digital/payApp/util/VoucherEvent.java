/*
 * Six plain constants; the semicolon after VOID closes the list, and no body follows.
 */
package com.syrovex.digital.payApp.util;

public enum VoucherEvent {
    CLAIMED,
    REDEEMED,
    EXPIRED,
    MANUAL_CREDIT,
    MANUAL_DEBIT,
    VOID;
}
