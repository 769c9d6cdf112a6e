/*
 * Models a reply whose top-level "response" object adds a payment option count to BaseResponse's
 * status fields; its JSON shape matches PaymentOptionCountResponse and
 * PaymentOptionsCountResponse.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentCountResponse {

    @Expose
    @SerializedName("response")
    public PaymentCountResponseBody response;

    ///////////Constructor//////////////
    public PaymentCountResponse(PaymentCountResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentCountResponseBody extends BaseResponse {

        /**
         * Primitive int, so a missing key reads as 0.
         */
        @Expose
        @SerializedName("paymentOptionsCount")
        public int paymentOptionsCount;


        /**
         * Only the inherited fields are set here; the count comes from parsing.
         */
        public PaymentCountResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
