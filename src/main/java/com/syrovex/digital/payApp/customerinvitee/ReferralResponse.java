/*
 * Maps the referral-details reply: "response" holds a BaseResponse subclass with the referral
 * code, a referral message and a flag for whether registered customers exist.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

/**
 * Referral details response
 * */

public class ReferralResponse {

    @Expose
    @SerializedName("response")
    public ReferralDetails response;

    public ReferralResponse( ReferralDetails response ) {
        this.response = response;
    }

    public static class ReferralDetails extends BaseResponse {
        @Expose
        @SerializedName("referralCode")
        public String referralCode;
        /**
         * The Java name differs from the JSON key "referralMsg", and Gson matches on the
         * annotation. Renaming the field is harmless, but changing the annotation breaks the
         * mapping.
         */
        @Expose
        @SerializedName("referralMsg")
        public String referralMessage;
        /**
         * A primitive boolean, so it reads false when the key is missing from the reply.
         */
        @Expose
        @SerializedName("isRegisteredCustomersExists")
        public boolean isRegisteredCustomersExist = false;

        public ReferralDetails ( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
