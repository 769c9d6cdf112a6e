package com.syrovex.digital.payApp.util;

/** Transfer direction enum. */
public enum TransferDirection {
    /**
     * SENT is ordinal 0 and RECEIVED 1; reordering swaps them.
     */
    SENT,
    RECEIVED
}
