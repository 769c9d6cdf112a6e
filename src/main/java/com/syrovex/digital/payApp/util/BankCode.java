package com.syrovex.digital.payApp.util;

/** Bank code enum. */
public enum BankCode {
    /**
     * Single constant; name() returns the identifier exactly as declared.
     */
    HNB
}
