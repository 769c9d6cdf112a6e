package com.syrovex.digital.payApp.util;

/**
 * Enum to capture the account status.
 */
public enum AccountStatus2 {
    Active,
    Inactive,
    Pending,
    Unverified,
    Blocked,
    Delete,
    Expired,
    Verified,
    Suspended
}
