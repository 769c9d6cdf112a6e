/*
 * Body for a deal search: Params gathers the customer, location, search text and type, city,
 * filter tag and a page range, and the outer object nests them under the JSON key request. Every
 * value, the page bounds included, is a String, so the whole request goes out as JSON strings.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealSearchRequest {
    @Expose
    @SerializedName("request")
    Params request;


    public DealSearchRequest(Params request) {
        this.request = request;
    }

    /**
     * The nine fields are private and have no accessors; the constructor is the only way to set
     * them, and Gson reads them by reflection.
     */
    public static class Params {

        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;

        @Expose
        @SerializedName("searchText")
        private String searchText;
        @Expose
        @SerializedName("searchType")
        private String searchType;
        @Expose
        @SerializedName("cityId")
        private String cityId;
        @Expose
        @SerializedName("filterTagId")
        private String filterTagId;
        /**
         * NearbyDealsRequest sends int bounds, but these are strings, so a pageStart of "0" is
         * written as "pageStart":"0" rather than 0.
         */
        @Expose
        @SerializedName("pageStart")
        private String pageStart;
        @Expose
        @SerializedName("pageEnd")
        private String pageEnd;


        /**
         * The arguments are positional and all Strings, so swapping two of them, such as cityId
         * and filterTagId, still compiles; keep this order in step with every caller.
         */
        public Params(String customerId, String latitude, String longitude, String searchText,String searchType, String cityId, String filterTagId, String pageStart, String pageEnd) {
            this.customerId = customerId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.searchText = searchText;
            this.searchType =searchType;
            this.cityId = cityId;
            this.filterTagId = filterTagId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;

        }
    }
}
