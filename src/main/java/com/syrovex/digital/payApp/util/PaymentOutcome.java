package com.syrovex.digital.payApp.util;

/** Payment outcome enum. */
public enum PaymentOutcome {
    /**
     * Fail is declared first, so its ordinal() is 0 and Success's is 1.
     */
    Fail,
    Success
}
