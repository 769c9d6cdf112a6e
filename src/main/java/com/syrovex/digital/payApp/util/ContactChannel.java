package com.syrovex.digital.payApp.util;

/** Contact channel enum. */
public enum ContactChannel {
    /**
     * BOTH is its own constant, not a combination of MOBILE and EMAIL.
     */
    MOBILE,
    EMAIL,
    BOTH
}
