/*
 * Gson model for a reply listing fund requests in two directions: those the customer sent, as
 * SentRequestFund items, and those received, as FundRequestListItem items. Both lists sit inside a
 * "response" object that also carries the base status fields.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

import java.util.ArrayList;

public class RequestFundListResponse {
    @SerializedName("response")
    @Expose
    public RequestFundListResponseData response;

    public RequestFundListResponse(RequestFundListResponseData response) {
        this.response = response;
    }

    public static class RequestFundListResponseData extends BaseResponse {
        @SerializedName("sentRequestFundDtoList")
        @Expose
        public ArrayList<SentRequestFund> sentRequestFunds;
        /**
         * Either list is null when its key is absent from the reply, so a caller iterating over it
         * must check for null first.
         */
        @SerializedName("receivedRequestFundDtoList")
        @Expose
        public ArrayList<FundRequestListItem> receivedRequestFunds;

        public RequestFundListResponseData(String status, String message, String respCode, com.syrovex.digital.payApp.api.ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
