/*
 * Gson model of the transfer limits attached to a PaymentAccount. It holds daily and
 * per-transaction bounds, a fee, a scheme type and a list of top-up tiers. The numeric fields
 * default to 0 when their keys are absent.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransferLimit {
    @Expose
    @SerializedName("limitId")
    public String limitId;

    @Expose
    @SerializedName("transferType")
    public String transferType;

    /**
     * The field names are shorter than the JSON keys they read, such as "maxTransferLimitDaily".
     */
    @Expose
    @SerializedName("maxTransferLimitDaily")
    public double maxDailyLimit;

    @Expose
    @SerializedName("minTransferLimitDaily")
    public double minDailyLimit;

    @Expose
    @SerializedName("maxTransferLimitPerTrx")
    public double maxPerTrxLimit;

    @Expose
    @SerializedName("minTransferLimitPerTrx")
    public double minPerTrxLimit;

    @Expose
    @SerializedName("fee")
    public double fee;

    @Expose
    @SerializedName("schemeType")
    public String schemeType;

    /**
     * Read from the JSON key "dlTopUpTiredListDto"; stays null when that key is absent.
     */
    @Expose
    @SerializedName("dlTopUpTiredListDto")
    public ArrayList<TopupTier> tiers;
}
