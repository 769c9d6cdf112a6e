package com.syrovex.digital.payApp.util;

/** Account target enum. */
public enum AccountTarget {
    /**
     * Three targets; ordinal() follows this declaration order.
     */
    OWN_CASA,
    P2P_TRANSFER,
    OTHER_ACCOUNTS
}
