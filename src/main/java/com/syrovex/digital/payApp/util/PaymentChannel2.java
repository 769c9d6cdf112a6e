package com.syrovex.digital.payApp.util;

/**
 * Enum to capture payment channels.
 */
public enum PaymentChannel2 {
    AUM
}
