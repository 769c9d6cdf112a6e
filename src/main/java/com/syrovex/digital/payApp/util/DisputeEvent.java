/*
 * A dispute event with DISPUTE_REQUESTED as its only value.
 */
package com.syrovex.digital.payApp.util;

public enum DisputeEvent {
    DISPUTE_REQUESTED
}
