/*
 * Builds the body for registering an outlet. OutletDetails gathers the customer id, outlet name,
 * category id, address, coordinates and contact number, and Gson writes them under the "request"
 * key.
 */
package com.syrovex.digital.payApp.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletRegistrationRequest {
    @Expose
    @SerializedName("request")
    OutletRegistrationRequest.OutletDetails request;

    public OutletRegistrationRequest(OutletRegistrationRequest.OutletDetails request) {
        this.request = request;
   }

    public static class OutletDetails {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Uses the same key as OutletCategory.outletCategoryId, so a value taken from a category
         * list can be passed straight in.
         */
        @Expose
        @SerializedName("outletCategoryId")
        private String outletCategoryId;

        @Expose
        @SerializedName("address")
        private String address;

        /**
         * Latitude and longitude are primitive doubles, so both keys are always present in the
         * JSON as numbers such as 6.9271; no range check is made here.
         */
        @Expose
        @SerializedName("latitude")
        private double latitude;

        @Expose
        @SerializedName("longitude")
        private double longitude;

        @Expose
        @SerializedName("contactNumber")
        private String contactNumber;

        public OutletDetails(String customerId, String name, String outletCategoryId, String address, double latitude, double longitude, String contactNumber) {
            this.customerId = customerId;
            this.name = name;
            this.outletCategoryId = outletCategoryId;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.contactNumber = contactNumber;
        }
    }
}
