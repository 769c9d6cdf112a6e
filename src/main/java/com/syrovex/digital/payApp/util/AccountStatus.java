/*
 * Two account states: Active and Inactive.
 */
package com.syrovex.digital.payApp.util;

public enum AccountStatus {
    Active,
    Inactive
}
