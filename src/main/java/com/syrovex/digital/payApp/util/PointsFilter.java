/*
 * Points filters: all, earned, redeemed or expired.
 */
package com.syrovex.digital.payApp.util;

public enum PointsFilter {
    all,
    earned,
    redeemed,
    expired
}
