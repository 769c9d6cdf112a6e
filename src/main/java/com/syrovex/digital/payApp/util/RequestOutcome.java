/*
 * Six request outcomes, each paired with a capitalised display label that getLabel returns, so
 * SUCCESS gives "Success".
 */
package com.syrovex.digital.payApp.util;

/** Request outcome with its display label. */
public enum RequestOutcome {
    WITHDRAWN("Withdrawn"),
    EXPIRED("Expired"),
    CANCELLED("Cancelled"),
    PENDING("Pending"),
    SUCCESS("Success"),
    FAILED("Failed");

    private final String label;

    RequestOutcome(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
