/*
 * Body for a keyword search, with the customer id, search text and a page range nested under the
 * JSON key request; unlike DealSearchRequest it sends no location, city or filter tag.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordSearchRequest {
    @Expose
    @SerializedName("request")
    Params request;


    public KeywordSearchRequest(Params request) {
        this.request = request;
    }

    public static class Params {

        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("searchText")
        private String searchText;
        /**
         * The page bounds are Strings here, so they go out as JSON strings.
         */
        @Expose
        @SerializedName("pageStart")
        private String pageStart;
        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        /**
         * The only way to set the private fields; the String arguments are positional, so their
         * order must match the callers.
         */
        public Params(String customerId, String searchText, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.searchText = searchText;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;

        }
    }
}
