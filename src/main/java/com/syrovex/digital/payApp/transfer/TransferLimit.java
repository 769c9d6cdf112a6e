/*
 * Gson model of one limit entry: the minimum and maximum per transaction and the daily maximum,
 * all kept as text, plus an AccountDetail read from the key accountDetailDto.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferLimit {

    @SerializedName("transferTypeName")
    @Expose
    public String transferTypeName;

    @SerializedName("minTransferLimitPerTrx")
    @Expose
    public String minTransferLimitPerTrx;

    @SerializedName("maxTransferLimitPerTrx")
    @Expose
    public String maxTransferLimitPerTrx;

    @SerializedName("maxTransferLimitDaily")
    @Expose
    public String maxTransferLimitDaily;

    @SerializedName("ownership")
    @Expose
    public String ownership;

    @SerializedName("accountDetailDto")
    @Expose
    public AccountDetail accountDetail;

}
