/*
 * Two transfer scopes, each holding a hyphenated code string such as "ON-US" that getCode returns.
 */
package com.syrovex.digital.payApp.util;

public enum TransferScope {
    OFF_US("OFF-US"),
    ON_US("ON-US");

    private final String label;

    TransferScope(String label) {
        this.label = label;
    }

    public String getCode() {
        return label;
    }
}
