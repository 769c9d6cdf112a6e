/*
 * Builds the request for one payee type's biller details, sent as
 * {"request":{"customerId":...,"payeeTypeId":...}}. The body's private fields are set once in its
 * constructor and have no setters, so changing either value takes a new body.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Get biller detail request body
 * */

public class PayeeDetailRequest {

    @Expose
    @SerializedName("request")
    PayeeDetailRequestBody request;

    public PayeeDetailRequest( PayeeDetailRequestBody requestBody ) {
        request = requestBody;
    }

    public static class PayeeDetailRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("payeeTypeId")
        private String payeeTypeId;

        public PayeeDetailRequestBody( String customerId , String payeeTypeId ) {
            this.customerId = customerId;
            this.payeeTypeId = payeeTypeId;
        }
    }
}
