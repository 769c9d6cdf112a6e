/*
 * Request body for cancelling a fund request, for example new FundRequestCancelParams("c1", "r9")
 * wrapped here serializes to {"request":{"customerId":"c1","customerFundRequestId":"r9"}}.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestCancelRequest {
    @Expose
    @SerializedName("request")
    public FundRequestCancelParams request;

    public FundRequestCancelRequest(FundRequestCancelParams request) {
        this.request = request;
    }

    public static class FundRequestCancelParams {
        @Expose
        @SerializedName("customerId")
        private final String customerId;
        @Expose
        @SerializedName("customerFundRequestId")
        private final String customerFundRequestId;

        /**
         * Both IDs go out as passed; this body keys on customerFundRequestId, whereas the accept
         * and PIN bodies use requestFundId.
         */
        public FundRequestCancelParams(String customerId, String customerFundRequestId) {
            this.customerId = customerId;
            this.customerFundRequestId = customerFundRequestId;
        }
    }
}
