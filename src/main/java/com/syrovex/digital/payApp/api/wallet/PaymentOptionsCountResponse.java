/*
 * Models a count reply whose top-level "response" object adds an int payment option count to
 * BaseResponse's status fields, the same wire shape as PaymentCountResponse.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionsCountResponse {

    @Expose
    @SerializedName("response")
    public PaymentOptionsCountResponseBody response;

    ///////////Constructor//////////////
    public PaymentOptionsCountResponse(PaymentOptionsCountResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentOptionsCountResponseBody extends BaseResponse {

        /**
         * An absent key yields 0, so a reply without a count looks like zero options.
         */
        @Expose
        @SerializedName("paymentOptionsCount")
        public int paymentOptionsCount;


        /**
         * Only the inherited fields are set here.
         */
        public PaymentOptionsCountResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
