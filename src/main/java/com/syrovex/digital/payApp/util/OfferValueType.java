package com.syrovex.digital.payApp.util;

/** Offer value type enum. */
public enum OfferValueType {
    /**
     * DiscountType also has PERCENTAGE, but that is a distinct enum type.
     */
    PERCENTAGE,
    FLAT
}
