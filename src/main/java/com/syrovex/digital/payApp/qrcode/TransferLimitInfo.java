/*
 * Business name and transfer limits parsed from "aumLimitDto", covering per-transaction minimum
 * and maximum plus daily, weekly and monthly thresholds, all kept as strings that need parsing
 * before comparison.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferLimitInfo {
    @Expose
    @SerializedName("businessName")
    public String businessName;
    @Expose
    @SerializedName("minTransferLimitPerTrx")
    public String minTransferLimitPerTrx;
    @Expose
    @SerializedName("maxTransferLimitPerTrx")
    public String maxTransferLimitPerTrx;
    @Expose
    @SerializedName("dailyTresholdLimit")
    public String dailyThresholdLimit;
    @Expose
    @SerializedName("weeklyTresholdLimit")
    public String weeklyThresholdLimit;
    @Expose
    @SerializedName("monthlyTresholdLimit")
    public String monthlyThresholdLimit;
}
