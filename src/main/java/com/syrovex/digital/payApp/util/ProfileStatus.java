package com.syrovex.digital.payApp.util;

/**
 * Enum type to capture the customer profile status.
 */
public enum ProfileStatus {
    Active,
    Pending,
    Inactive
}
