package com.syrovex.digital.payApp.util;

/** Matching mode enum. */
public enum MatchMode {
    /**
     * Two modes; valueOf accepts only "EQUAL" or "CUSTOM" exactly.
     */
    EQUAL,
    CUSTOM
}
