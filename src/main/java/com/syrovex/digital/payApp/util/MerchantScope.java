/*
 * Two merchant scopes, named General and EXTERNAL_MERCHANT.
 */
package com.syrovex.digital.payApp.util;

public enum MerchantScope {
    General,
    EXTERNAL_MERCHANT
}
