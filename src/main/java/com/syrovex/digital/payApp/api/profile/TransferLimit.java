/*
 * One transfer limit rule as read from JSON: ownership, the transfer type name, and a
 * per-transaction minimum and maximum plus a daily maximum, all as doubles.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferLimit {
    @SerializedName("ownership")
    @Expose
    public String ownership;
    /**
     * A missing key leaves a double at 0.0.
     */
    @SerializedName("maxTransferLimitPerTrx")
    @Expose
    public double maxTransferLimit;
    @SerializedName("maxTransferLimitDaily")
    @Expose
    public double maxDailyLimit;
    @SerializedName("transferTypeName")
    @Expose
    public String transferTypeName;
    @SerializedName("minTransferLimitPerTrx")
    @Expose
    public double minTransferLimit;
}
