/*
 * Builds the body for a deal detail call: Params holds the customer, deal and location, and the
 * outer object nests them under the JSON key request, giving a shape like
 * {"request":{"customerId":...,"dealId":...}}.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealDetailRequest {
    @Expose
    @SerializedName("request")
    Params request;


    public DealDetailRequest(Params request) {
        this.request = request;
    }

    /**
     * The fields are private and have no accessors, so the constructor is the only way to fill
     * them; Gson still reads them by reflection when it serializes.
     */
    public static class Params {

        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("dealId")
        private String dealId;
        /**
         * Coordinates go out as JSON strings, not numbers; with Gson's default settings a null
         * value is left out of the JSON.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;


        public Params(String customerId, String dealId, String latitude, String longitude) {
            this.customerId = customerId;
            this.dealId= dealId;
            this.latitude=latitude;
            this.longitude=longitude;
        }
    }
}
