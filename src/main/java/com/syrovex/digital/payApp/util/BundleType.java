package com.syrovex.digital.payApp.util;

/** Bundle type enum: DATA or VOICE */
public enum BundleType {
    /**
     * DATA is ordinal 0 and VOICE 1, by declaration order.
     */
    DATA,
    VOICE
}
