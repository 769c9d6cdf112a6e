/*
 * Builds a request naming one customer's share of a split payment. Gson writes the customer id,
 * the split request id and the per-customer request id under "request".
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayContributorRequest {
    @Expose
    @SerializedName("request")
    SplitPayContributorRequestBody request;

    public SplitPayContributorRequest(SplitPayContributorRequestBody request) {
        this.request = request;
    }

    public static class SplitPayContributorRequestBody {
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
         * The last two arguments are both String ids, so swapping them compiles but sends each
         * under the other's key. Gson's default settings drop any null one.
         */
        public SplitPayContributorRequestBody(String customerId, String splitPayRequestId, String customerSplitPayRequestId) {
            this.customerId = customerId;
            this.splitPayRequestId = splitPayRequestId;
            this.customerSplitPayRequestId = customerSplitPayRequestId;
        }
    }
}
