package com.syrovex.digital.payApp.util;

/**
 * Types of merchant reference data.
 */
public enum MerchantDataType {
    APPL_MERCHANT_BUSINESS_TYPES,
    OUTLET_CATEGORIES
}
