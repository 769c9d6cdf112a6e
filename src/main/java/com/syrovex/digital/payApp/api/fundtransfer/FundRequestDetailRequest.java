/*
 * Request body asking for one fund request's detail, sent as
 * {"request":{"customerId":…,"customerFundRequestId":…}}, with the same two keys and shape as the
 * cancel body.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestDetailRequest {
    @Expose
    @SerializedName("request")
    public FundRequestDetailParams request;

    public FundRequestDetailRequest(FundRequestDetailParams request) {
        this.request = request;
    }

    public static class FundRequestDetailParams {
        @Expose
        @SerializedName("customerId")
        private final String customerId;
        @Expose
        @SerializedName("customerFundRequestId")
        private final String customerFundRequestId;

        /**
         * No validation happens here, so an empty or null ID reaches the JSON as given, or is left
         * out when null under Gson's defaults.
         */
        public FundRequestDetailParams(String customerId, String customerFundRequestId) {
            this.customerId = customerId;
            this.customerFundRequestId = customerFundRequestId;
        }
    }
}
