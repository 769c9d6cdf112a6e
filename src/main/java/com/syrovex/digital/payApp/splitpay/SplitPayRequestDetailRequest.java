/*
 * Builds a request for a split payment's details. Gson writes it under "request" with customer id,
 * split request id and per-customer request id, the same three keys SplitPayContributorRequest
 * sends.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayRequestDetailRequest {
    @Expose
    @SerializedName("request")
    SplitPayRequestDetailRequestBody request;

    public SplitPayRequestDetailRequest(SplitPayRequestDetailRequestBody request) {
        this.request = request;
    }

    public static class SplitPayRequestDetailRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("splitPayRequestId")
        private String splitPayRequestId;
        @Expose
        @SerializedName("customerSplitPayRequestId")
        private String customerSplitPayRequestId;


        /**
         * Takes three positional String ids. Passing null for one drops its key under Gson's
         * default settings.
         */
        public SplitPayRequestDetailRequestBody(String customerId, String splitPayRequestId, String customerSplitPayRequestId) {
            this.customerId = customerId;
            this.splitPayRequestId = splitPayRequestId;
            this.customerSplitPayRequestId = customerSplitPayRequestId;
        }
    }
}
