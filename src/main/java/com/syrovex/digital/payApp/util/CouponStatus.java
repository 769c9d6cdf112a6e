package com.syrovex.digital.payApp.util;

/**
 * Enum to capture the statuses of the coupons.
 */
public enum CouponStatus {
    CLAIMED,
    REDEEMED,
    EXPIRED
}
