/*
 * Request sending a customer id, a mobile number and an isRegisteredMobileNumber value, all nested
 * under a 'request' key.
 */
package com.syrovex.digital.payApp.model.txn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredMobileRequestEnvelope {

    @Expose
    @SerializedName("request")
    RegisteredMobileRequest request;

    public RegisteredMobileRequestEnvelope(RegisteredMobileRequest request) {
        this.request = request;
    }

    public static class RegisteredMobileRequest {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        /**
         * A String rather than a boolean, so it is written as a quoted value such as "true", not a
         * JSON boolean, and is omitted when null.
         */
        @Expose
        @SerializedName("isRegisteredMobileNumber")
        private String isRegisteredMobileNumber;

        public RegisteredMobileRequest(String customerId, String mobileNumber, String isRegisteredMobileNumber) {
            this.customerId = customerId;
            this.mobileNumber = mobileNumber;
            this.isRegisteredMobileNumber = isRegisteredMobileNumber;
        }
    }
}
