/*
 * Three constants, each carrying a display label. valueOf matches the constant name, not the
 * label, so "Credit/Debit Card" does not parse.
 */
package com.syrovex.digital.payApp.util;

public enum PaymentMethod {
    CREDIT_DEBIT_CARD("Credit/Debit Card"),
    CASA("CASA"),
    WALLET("WALLET");

    private String label;

    PaymentMethod(String label) {
        this.label = label;
    }


    public String getLabel() {
        return label;
    }


}
