/*
 * Body for a like call: Params carries the customer and deal ids and is nested under the JSON key
 * request.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealLikeRequest {
    @Expose
    @SerializedName("request")
    Params request;


    public DealLikeRequest(Params request) {
        this.request = request;
    }

    public static class Params {

        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("dealId")
        private String dealId;


        /**
         * The only way to set the ids, since both fields are private and have no setters.
         */
        public Params(String customerId, String dealId) {
            this.customerId = customerId;
            this.dealId=dealId;
        }
    }
}
