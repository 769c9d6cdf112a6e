/*
 * One row of a fund request list as parsed by Gson: ID, requestor name, request time and amount
 * kept as the server's text, plus a nested FundRequestStatus with name and description.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestListItem {
    @Expose
    @SerializedName("customerFundRequestId")
    public String customerFundRequestId;
    @Expose
    @SerializedName("requestorName")
    public String requestorName;
    @Expose
    @SerializedName("requestedDateAndTime")
    public String requestedDateAndTime;
    @Expose
    @SerializedName("requestedAmount")
    public String requestedAmount;
    @Expose
    @SerializedName("status")
    public FundRequestStatus status;
}
