/*
 * One entry of the sent fund requests list: who was asked, when, the request id, the amount as
 * text and a FundRequestStatus object.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentRequestFund {
    @SerializedName("requesteeName")
    @Expose
    public String requesteeName;
    /**
     * The date and time arrive as a string and are not parsed here.
     */
    @SerializedName("requestedDateAndTime")
    @Expose
    public String requestedDateTime;
    @SerializedName("customerFundRequestId")
    @Expose
    public String fundRequestId;
    @SerializedName("requestedAmount")
    @Expose
    public String requestedAmount;
    @SerializedName("status")
    @Expose
    public FundRequestStatus status;
}
