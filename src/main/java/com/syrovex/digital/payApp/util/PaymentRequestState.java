package com.syrovex.digital.payApp.util;

/** Payment request state enum. */
public enum PaymentRequestState {
    /**
     * Order sets ordinal() and compareTo(); reordering the states changes both.
     */
    PENDING,
    CANCEL,
    REJECT,
    ACCEPT,
    EXPIRED,
    PAID
}
