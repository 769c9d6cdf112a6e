package com.syrovex.digital.payApp.util;

/** Lookup option type enum. */
public enum LookupType {
    /**
     * Names are used as written; valueOf is case-sensitive.
     */
    APPL_MERCHANT_BUSINESS_TYPES,
    OUTLET_CATEGORIES,
    APPL_INIT_TYPE_DISPUTE_CATEGORIES
}
