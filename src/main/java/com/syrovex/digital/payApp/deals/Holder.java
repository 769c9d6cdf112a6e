/*
 * Wraps one String value that is set in the constructor and can only be read back afterwards.
 */
package com.syrovex.digital.payApp.deals;

public class Holder {

    private String value;

    public Holder(String value, int index) {
        this.value=value;
    }

    public String getValue() {
        return value;
    }
}
