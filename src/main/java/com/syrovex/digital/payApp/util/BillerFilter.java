package com.syrovex.digital.payApp.util;

/**
 * Describes the type of biller list.
 */
public enum BillerFilter {
    ALL_BILLERS,
    MY_BILLERS
}
