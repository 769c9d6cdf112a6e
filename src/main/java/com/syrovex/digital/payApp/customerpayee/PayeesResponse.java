/*
 * Maps the reply that lists a customer's payees: "response" holds a BaseResponse subclass whose
 * "customerPayees" array deserializes into CustomerPayee objects.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

/**
 * Customer payee list response
 * */

public class PayeesResponse {

    @Expose
    @SerializedName("response")
    public PayeesResponseData response;

    public PayeesResponse ( PayeesResponseData response ) {
        this.response = response;
    }

    public static class PayeesResponseData extends BaseResponse {

        @Expose
        @SerializedName("customerPayees")
        public ArrayList<CustomerPayee> customerPayees;

        /**
         * Only the inherited status fields are set, so the payee list stays null until it is
         * filled, for example by Gson from a reply that contains the key.
         */
        public PayeesResponseData ( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
