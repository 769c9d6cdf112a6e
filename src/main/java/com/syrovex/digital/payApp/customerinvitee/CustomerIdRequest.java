/*
 * Wraps a single customer id as {"request":{"customerId":"42"}} for calls that need nothing else;
 * the id is set only through the body's constructor and is stored as given.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer id request model
 * */

public class CustomerIdRequest {

    @Expose
    @SerializedName("request")
    CustomerIdRequestBody request;

    public CustomerIdRequest( CustomerIdRequestBody requestBody ) {
        request = requestBody;
    }

    public static class CustomerIdRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        public CustomerIdRequestBody( String customerId ) {
            this.customerId = customerId;
        }
    }
}
