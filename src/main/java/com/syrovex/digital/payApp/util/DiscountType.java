package com.syrovex.digital.payApp.util;

/** Discount type enum. */
public enum DiscountType {
    /**
     * valueOf is case-sensitive; only "FIXED" matches, "fixed" throws IllegalArgumentException.
     */
    FIXED,
    PERCENTAGE
}
