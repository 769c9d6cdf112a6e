/*
 * Holds three biometric flags read from JSON as strings, not booleans, so callers compare text
 * values; a missing key leaves the field null.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BiometricSettings {

    @Expose
    @SerializedName("biometricEnabled")
    public String biometricEnabled;

    @Expose
    @SerializedName("paymentEnabled")
    public String paymentEnabled;

    @Expose
    @SerializedName("loginEnabled")
    public String loginEnabled;
}
