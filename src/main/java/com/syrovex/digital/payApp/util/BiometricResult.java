package com.syrovex.digital.payApp.util;

/**
 * Enum to hold the result of the authenticator check.
 */
public enum BiometricResult {
    BIOMETRIC_ERROR_NO_HARDWARE,
    BIOMETRIC_ERROR_HW_UNAVAILABLE,
    BIOMETRIC_ERROR_NONE_ENROLLED,
    BIOMETRIC_SUCCESS
}
