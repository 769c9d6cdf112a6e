/*
 * Gson model of one top-up tier listed in TransferLimit.tiers. Some JSON keys are spelled
 * differently from the field names and must match the server's keys exactly. The numeric fields
 * default to 0 when their key is absent.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupTier {
    @Expose
    @SerializedName("tiereName")
    public String tierName;

    @Expose
    @SerializedName("value")
    public double value;

    @Expose
    @SerializedName("minimumValue")
    public double minimumValue;

    @Expose
    @SerializedName("maximimValue")
    public double maximumValue;

    @Expose
    @SerializedName("tieredType")
    public String tierType;
}
