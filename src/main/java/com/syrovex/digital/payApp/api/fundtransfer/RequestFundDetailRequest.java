/*
 * Request body for one fund request's detail, written by Gson as
 * {"request":{"customerId":...,"requestFundId":...}}.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestFundDetailRequest {
    @SerializedName("request")
    @Expose
    public RequestFundDetailRequestData request;

    public RequestFundDetailRequest(RequestFundDetailRequestData request) {
        this.request = request;
    }

    public static class RequestFundDetailRequestData {
        @SerializedName("customerId")
        @Expose
        private final String customerId;
        @SerializedName("requestFundId")
        @Expose
        private final String requestFundId;

        /**
         * Both ids are kept exactly as given; nothing here checks them, so an empty string is sent
         * as an empty value.
         */
        public RequestFundDetailRequestData(String customerId, String requestFundId) {
            this.customerId = customerId;
            this.requestFundId = requestFundId;
        }
    }
}
