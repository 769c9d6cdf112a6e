/*
 * Builds the JSON that sets a customer's default biller tab. The inner body is filled only through
 * its constructor and is sent nested under "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillerTabDefaultRequest {
    @Expose
    @SerializedName("request")
    BillerTabDefaultRequestBody request;

    public BillerTabDefaultRequest(BillerTabDefaultRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class BillerTabDefaultRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Sent as a String, so the caller chooses the exact text the server receives.
         */
        @Expose
        @SerializedName("isMyBillerTabDefault")
        private String isMyBillerTabDefault;

        public BillerTabDefaultRequestBody(String customerId, String isMyBillerTabDefault) {
            this.customerId = customerId;
            this.isMyBillerTabDefault = isMyBillerTabDefault;
        }
    }
}
