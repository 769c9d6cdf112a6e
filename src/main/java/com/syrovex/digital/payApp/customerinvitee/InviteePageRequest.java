/*
 * Builds a paged invitee request nested under "request". Unlike the bill-detail page request,
 * pageStart and pageEnd are ints, so a body built from ("42", 0, 10) serializes as
 * {"request":{"customerId":"42","pageStart":0,"pageEnd":10}}.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Invitee page request model
 * */

public class InviteePageRequest {

    @Expose
    @SerializedName("request")
    InviteePageRequestBody request;

    public InviteePageRequest( InviteePageRequestBody requestBody ) {
        request = requestBody;
    }

    public static class InviteePageRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * Because the page bounds are primitives, they are always written, even when zero, while a
         * null customerId is left out under Gson's defaults.
         */
        @Expose
        @SerializedName("pageStart")
        private int pageStart;

        @Expose
        @SerializedName("pageEnd")
        private int pageEnd;

        public InviteePageRequestBody( String customerId , int pageStart , int pageEnd ) {
            this.customerId = customerId;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
        }
    }
}
