/*
 * Holds gross and net amounts and a transfer type for split pay, all as strings that need parsing
 * before arithmetic.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferAmounts {
    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;
    @Expose
    @SerializedName("netAmount")
    public String netAmount;
    @Expose
    @SerializedName("type")
    public String transferType;
}
