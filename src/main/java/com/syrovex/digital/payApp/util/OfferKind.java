package com.syrovex.digital.payApp.util;

/** Offer kind enum. */
public enum OfferKind {
    /**
     * Mixed case, "Other" and "Deal"; valueOf needs these exact spellings.
     */
    Other,
    Deal
}
