/*
 * Models a status reply whose top-level "response" object carries BaseResponse's status fields and
 * an int payment option count, the same shape as PaymentCountResponse.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentStatusResponse {

    @Expose
    @SerializedName("response")
    public PaymentStatusResponseBody response;

   ///////////Constructor//////////////
    public PaymentStatusResponse(PaymentStatusResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentStatusResponseBody extends BaseResponse {

        /**
         * The only added key is "paymentOptionsCount", a primitive int that reads as 0 when
         * missing.
         */
        @Expose
        @SerializedName("paymentOptionsCount")
        public int paymentOptionsCount;


        public PaymentStatusResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
