/*
 * Limits and fee for fund requests as parsed from the server; the per-transaction limits stay
 * strings and need parsing before any comparison, while convenienceFee is a double that reads 0.0
 * when its key is absent.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestSetting {
    @Expose
    @SerializedName("requestFundSettingId")
    public String requestFundSettingId;
    @Expose
    @SerializedName("minTransferLimitPerTrx")
    public String minTransferLimitPerTrx;
    @Expose
    @SerializedName("maxTransferLimitPerTrx")
    public String maxTransferLimitPerTrx;
    @Expose
    @SerializedName("convenienceFee")
    public double convenienceFee;

}
