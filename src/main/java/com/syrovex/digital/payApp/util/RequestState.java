/*
 * Seven request states, running from initiated through paid, declined, cancelled and expired.
 */
package com.syrovex.digital.payApp.util;

/** Request state enum. */
public enum RequestState {
    INITIATED,
    PENDING,
    ACCEPTED,
    PAID,
    DECLINED,
    CANCELLED,
    EXPIRED
}
