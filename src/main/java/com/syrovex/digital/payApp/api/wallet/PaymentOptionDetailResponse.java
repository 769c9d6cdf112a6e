/*
 * Models a single-option reply: the top-level "response" object carries BaseResponse's status
 * fields, an options count and one PaymentOption.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionDetailResponse {

    @Expose
    @SerializedName("response")
    public PaymentOptionDetailResponseBody response;

    ///////////Constructor//////////////
    public PaymentOptionDetailResponse(PaymentOptionDetailResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentOptionDetailResponseBody extends BaseResponse {

        /**
         * Unlike the int count in PaymentCountResponse, this count is a String, so parse it before
         * doing arithmetic.
         */
        @Expose
        @SerializedName("paymentOptionsCount")
        public String paymentOptionsCount;

        @Expose
        @SerializedName("paymentOption")
        public PaymentOption paymentOption;


        /**
         * Both extra fields stay null after construction; only parsing sets them.
         */
        public PaymentOptionDetailResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
