/*
 * Eight settlement states, including pending, completed, paid and declined.
 */
package com.syrovex.digital.payApp.util;

/** Settlement status enum. */
public enum SettlementStatus {
    PENDING,
    COMPLETED,
    PAID,
    CANCELLED,
    EXPIRED,
    INITIATED,
    ACCEPTED,
    DECLINED
}
