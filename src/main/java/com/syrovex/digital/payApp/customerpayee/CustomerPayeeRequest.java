/*
 * Builds a request that names one payee of one customer. The body is filled only by its
 * constructor and sent under the key "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPayeeRequest {
    @Expose
    @SerializedName("request")
    CustomerPayeeRequestBody request;

    public CustomerPayeeRequest(CustomerPayeeRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class CustomerPayeeRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPayeeId")
        private String customerPayeeId;

        /**
         * Both ids are plain Strings; Gson by default leaves out either key when its value is
         * null.
         */
        public CustomerPayeeRequestBody(String customerId, String customerPayeeId) {
            this.customerId = customerId;
            this.customerPayeeId = customerPayeeId;
        }
    }
}
