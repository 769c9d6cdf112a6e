package com.syrovex.digital.payApp.util;

/**
 * Convenient enum to capture fee types.
 */
public enum FeeType {
    TIERED,
    FLAT,
    PERCENTAGE
}
