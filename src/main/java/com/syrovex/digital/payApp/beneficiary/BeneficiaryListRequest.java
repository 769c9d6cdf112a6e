/*
 * Builds the JSON body for fetching a customer's beneficiaries one page at a time.
 * BeneficiaryListParams holds the customer id and the page bounds, and the outer class nests them
 * under "request".
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryListRequest {
    @SerializedName("request")
    @Expose
    BeneficiaryListParams request;

    public BeneficiaryListRequest(BeneficiaryListParams beneficiaryListParams) {
        request = beneficiaryListParams;
    }

    public static class BeneficiaryListParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        /**
         * The page bounds are Strings, so callers pass String.valueOf(n) rather than n, and Gson
         * writes each bound as a quoted value.
         */
        @SerializedName("pageStart")
        @Expose
        private String pageStart;
        @SerializedName("pageEnd")
        @Expose
        private String pageEnd;

        public BeneficiaryListParams(String customerId, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
