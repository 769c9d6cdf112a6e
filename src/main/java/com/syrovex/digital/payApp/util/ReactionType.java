package com.syrovex.digital.payApp.util;

/** Reaction type enum. */
public enum ReactionType {
    /**
     * LIKED has ordinal 0 and UNLIKED 1, fixed by declaration order.
     */
    LIKED,
    UNLIKED
}
