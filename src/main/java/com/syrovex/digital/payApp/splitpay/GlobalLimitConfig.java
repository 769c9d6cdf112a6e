/*
 * Holds split-pay limits: a daily transfer cap and a convenience fee with its account, all as
 * strings that need parsing before any arithmetic.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalLimitConfig {
    @Expose
    @SerializedName("maxTransferLimitDaily")
    public String maxDailyTransferLimit;
    @Expose
    @SerializedName("convenienceFeeAccount")
    public String convenienceFeeAccount;
    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;
}
