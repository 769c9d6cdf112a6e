package com.syrovex.digital.payApp.util;

/**
 * Enum to capture the Payment Types.
 */
public enum PaymentType {

    CREDIT_CARD,
    NORMAL
}
