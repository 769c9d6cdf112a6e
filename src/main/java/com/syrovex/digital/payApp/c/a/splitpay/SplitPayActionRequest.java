/*
 * Builds the JSON body {"request": {...}} with the customer id and two separate ids for the split
 * pay request: splitPayRequestId and customerSplitPayRequestId. All three go out as JSON strings.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayActionRequest {

    @Expose
    @SerializedName("request")
    SplitPayActionRequest.SplitPayActionParams request;

    public SplitPayActionRequest(SplitPayActionRequest.SplitPayActionParams request) {
        this.request = request;
    }

    public static class SplitPayActionParams {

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
         * The two request ids have the same type, so swapped arguments still compile and send each
         * id under the other's key.
         */
        public SplitPayActionParams(String customerId, String splitPayRequestId, String customerSplitPayRequestId) {


            this.customerId = customerId;
            this.splitPayRequestId = splitPayRequestId;
            this.customerSplitPayRequestId = customerSplitPayRequestId;
        }
    }
}
