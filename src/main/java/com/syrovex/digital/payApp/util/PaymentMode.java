/*
 * Two payment modes, each carrying a code string that getCode returns, such as PAYONID.
 */
package com.syrovex.digital.payApp.util;

public enum PaymentMode {
    PAY_ON_ID("PAYONID"),
    TRANSFER("TRANSFER");

    private final String code;

    PaymentMode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
