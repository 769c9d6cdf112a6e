/*
 * Maps the reply that lists a customer's invitees: "response" holds a BaseResponse subclass whose
 * "customerInviteeList" array deserializes into CustomerInvitee objects.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

/**
 * Customer invitee list response
 * */

public class InviteeListResponse {

    @Expose
    @SerializedName("response")
    public InviteeListData response;

    public InviteeListResponse( InviteeListData response ) {
        this.response = response;
    }

    public static class InviteeListData extends BaseResponse {
        @Expose
        @SerializedName("customerInviteeList")
        public ArrayList<CustomerInvitee> customerInviteeList;

        /**
         * Forwards the status values to BaseResponse and does not create the list, so any code
         * that reads the list must allow for null.
         */
        public InviteeListData ( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
