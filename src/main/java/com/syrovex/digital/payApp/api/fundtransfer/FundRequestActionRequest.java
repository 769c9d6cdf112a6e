/*
 * Request body for acting on a fund request, keyed by customerFundRequestId, that Gson writes as
 * {"request":{"customerId":…,"customerFundRequestId":…,"type":…}}, with the chosen action carried
 * as the free-form string type.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestActionRequest {
    @Expose
    @SerializedName("request")
    public FundRequestActionParams request;

    public FundRequestActionRequest(FundRequestActionParams request) {
        this.request = request;
    }

    public static class FundRequestActionParams {
        @Expose
        @SerializedName("customerId")
        private final String customerId;
        @Expose
        @SerializedName("customerFundRequestId")
        private final String customerFundRequestId;
        @Expose
        @SerializedName("type")
        private final String type;

        /**
         * Arguments are stored exactly as given with no checks, so an empty or unexpected type
         * goes into the JSON unchanged.
         */
        public FundRequestActionParams(String customerId, String customerFundRequestId, String type) {
            this.customerId = customerId;
            this.customerFundRequestId = customerFundRequestId;
            this.type = type;
        }
    }
}
