/*
 * Builds the body for an outlet search, which Gson writes under "request". OutletSearchParams
 * carries the customer id, the search type and target, and a page window given as strings. It can
 * also carry a location, a category id and free text.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletSearchRequest {
    @Expose
    @SerializedName("request")
    OutletSearchRequest.OutletSearchParams request;

    public OutletSearchRequest(OutletSearchRequest.OutletSearchParams request) {
        this.request = request;
    }

    public static class OutletSearchParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("searchType")
        private String searchType;

        @Expose
        @SerializedName("searchingFor")
        private String searchingFor;

        /**
         * Page bounds are strings passed as given, for example "0" and "10"; no numeric check is
         * done.
         */
        @Expose
        @SerializedName("pageStart")
        private String pageStart;

        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;

        @Expose
        @SerializedName("latitude")
        private double latitude;

        @Expose
        @SerializedName("longitude")
        private double longitude;

        @Expose
        @SerializedName("outletCategoryId")
        private String outletCategoryId;

        @Expose
        @SerializedName("searchText")
        private String searchText;

        /**
         * The short form leaves latitude and longitude at 0.0 and leaves outletCategoryId and
         * searchText null. The coordinates still go out as 0.0, while the null strings are dropped
         * unless Gson serializes nulls.
         */
        public OutletSearchParams(String customerId, String searchType, String searchingFor, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.searchType = searchType;
            this.searchingFor = searchingFor;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }

        /**
         * The full form sets every field, so use it when the search depends on location, category
         * or text.
         */
        public OutletSearchParams(String customerId, String searchType, String searchingFor, String pageStart, String pageEnd, double latitude, double longitude, String outletCategoryId, String searchText) {
            this.customerId = customerId;
            this.searchType = searchType;
            this.searchingFor = searchingFor;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
            this.latitude = latitude;
            this.longitude = longitude;
            this.searchingFor = searchingFor;
            this.outletCategoryId = outletCategoryId;
            this.searchText = searchText;
        }

    }
}
