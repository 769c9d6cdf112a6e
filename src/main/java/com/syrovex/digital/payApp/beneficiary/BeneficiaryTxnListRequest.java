/*
 * Builds the JSON body for paging through the transactions made to one beneficiary.
 * BeneficiaryTxnListParams adds a beneficiary id to the customer id and page bounds that the list
 * request uses, and all four go under "request".
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryTxnListRequest {
    @SerializedName("request")
    @Expose
    BeneficiaryTxnListParams request;

    public BeneficiaryTxnListRequest(BeneficiaryTxnListParams beneficiaryTxnListParams) {
        this.request = beneficiaryTxnListParams;
    }

    public static class BeneficiaryTxnListParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        /**
         * Sent as a String, while DeleteBeneficiaryParams sends the id as an int and
         * BeneficiaryDetails reads it as an int. An id taken from a parsed beneficiary must
         * therefore be converted first.
         */
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("pageStart")
        @Expose
        private String pageStart;
        @SerializedName("pageEnd")
        @Expose
        private String pageEnd;

        /**
         * The argument order is customer, beneficiary, page start, page end. All four are Strings,
         * so swapping two of them still compiles.
         */
        public BeneficiaryTxnListParams(String customerId, String beneficiaryId, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.beneficiaryId = beneficiaryId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
