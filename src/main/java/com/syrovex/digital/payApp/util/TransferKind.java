package com.syrovex.digital.payApp.util;

/** Transfer kind enum. */
public enum TransferKind {
    /**
     * Sole constant; values() returns a one-element array.
     */
    TRANSFER
}
