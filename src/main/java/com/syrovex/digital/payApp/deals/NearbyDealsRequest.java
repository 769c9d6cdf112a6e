/*
 * Body for a nearby deals call: Params holds the customer, coordinates, a filter tag and an int
 * page range, nested under the JSON key request.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbyDealsRequest {
    @Expose
    @SerializedName("request")
    Params request;


    public NearbyDealsRequest(Params request) {
        this.request = request;
    }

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


        /**
         * With Gson's default settings a null filterTagId is left out of the JSON.
         */
        @Expose
        @SerializedName("filterTagId")
        private String filterTagId;

        /**
         * Primitive ints, so they are written as numbers, for example a pageStart of 0 becomes
         * "pageStart":0, and they can never be null.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;
        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;


        /**
         * Nothing here checks that pageStart is at most pageEnd or that neither is negative, so
         * callers must pass a valid range.
         */
        public Params(String customerId, String latitude, String longitude, String filterTagId, int pageStart, int pageEnd) {
            this.customerId = customerId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.filterTagId = filterTagId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;

        }
    }
}
