/*
 * Flat record of a fund request with receiver name and phone, reference, amount, creation time and
 * requestFundId, all strings copied from the JSON, where requestFundId uses the same key name as
 * the accept and PIN request bodies.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceivedFundRequest {
    @Expose
    @SerializedName("receiverName")
    public String receiverName;
    @Expose
    @SerializedName("receiverPhoneNo")
    public String receiverPhoneNo;
    @Expose
    @SerializedName("reference")
    public String reference;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("requestFundId")
    public String requestFundId;
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;
}
