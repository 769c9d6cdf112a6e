/*
 * Holds the daily and per-transaction transfer limits plus a convenience fee and its account, all
 * as strings. Parse the amounts before comparing them, because text order puts "900" above "1000".
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferLimit {

    @Expose
    @SerializedName("maxTransferLimitDaily")
    public String maxTransferLimitDaily;

    @Expose
    @SerializedName("minTransferLimitPerTrx")
    public String minTransferLimitPerTrx;


    @Expose
    @SerializedName("maxTransferLimitPerTrx")
    public String maxTransferLimitPerTrx;

    @Expose
    @SerializedName("convenienceFeeAccount")
    public String convenienceFeeAccount;

    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;
}
