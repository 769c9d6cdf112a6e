/*
 * Body for listing a customer's fund requests, sent as {"request":{"customerId":…}}; the wrapper
 * field is package-private, so apart from Gson only classes in this package can read it.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestListRequest {
    @Expose
    @SerializedName("request")
    FundRequestListParams request;

    public FundRequestListRequest(FundRequestListParams request) {
        this.request = request;
    }

    public static class FundRequestListParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        public FundRequestListParams(String customerId) {
            this.customerId = customerId;
        }
    }
}
