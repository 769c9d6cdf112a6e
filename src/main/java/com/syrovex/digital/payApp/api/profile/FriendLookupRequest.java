/*
 * Request body carrying a customer id and a mobile number, written by Gson as
 * {"request":{"customerId":...,"mobileNumber":...}}.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendLookupRequest {
    @SerializedName("request")
    @Expose
    FriendLookupRequestData request;

    public FriendLookupRequest(FriendLookupRequestData request) {
        this.request = request;
    }

    public static class FriendLookupRequestData{
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;

        /**
         * The mobile number is sent exactly as passed; no formatting is applied here.
         */
        public FriendLookupRequestData(String customerId, String mobileNumber) {
            this.customerId = customerId;
            this.mobileNumber = mobileNumber;
        }
    }
}
