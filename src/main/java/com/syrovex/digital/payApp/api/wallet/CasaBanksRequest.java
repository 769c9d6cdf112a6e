/*
 * Builds a paged bank query, nesting customer id, an all-banks flag and page start and end under a
 * top-level "request" key.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CasaBanksRequest {

    @Expose
    @SerializedName("request")
    CasaBanksRequestBody request;

    public CasaBanksRequest(CasaBanksRequestBody request) {
        this.request = request;
    }

    public static class CasaBanksRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * The flag and paging bounds are Strings, so they go out as JSON strings, e.g.
         * "pageStart":"0", not as numbers.
         */
        @Expose
        @SerializedName("isAllCasaBanks")
        private String isAllCasaBanks;

        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        /**
         * Values are stored as passed, with no range check on the page bounds.
         */
        public CasaBanksRequestBody(String customerId, String isAllCasaBanks, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.isAllCasaBanks = isAllCasaBanks;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
