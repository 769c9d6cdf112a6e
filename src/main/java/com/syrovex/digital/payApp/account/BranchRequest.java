/*
 * Wraps a customer id in a body nested under the "request" key, producing
 * {"request":{"customerId":…}}.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchRequest {

    @Expose
    @SerializedName("request")
    BranchRequestBody request;

    public BranchRequest(BranchRequestBody request) {
        this.request = request;
    }

    ///////////Class//
    public static class BranchRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;


        /**
         * The id is stored as given, with no check for null or empty.
         */
        public BranchRequestBody(String customerId) {
            this.customerId = customerId;
        }
    }
}
