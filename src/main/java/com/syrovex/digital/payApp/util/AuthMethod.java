package com.syrovex.digital.payApp.util;

/**
 * Enum for Authentication types.
 */
public enum AuthMethod {
    PIN,
    PASSWORD,
    BIOMETRIC,
    BIOMETRIC_ID
}
