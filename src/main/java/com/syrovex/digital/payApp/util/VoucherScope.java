package com.syrovex.digital.payApp.util;

/** Voucher scope enum. */
public enum VoucherScope {
    /**
     * Declaration order fixes ordinal(): VALUE is 0, ITEM is 1.
     */
    VALUE,
    ITEM
}
