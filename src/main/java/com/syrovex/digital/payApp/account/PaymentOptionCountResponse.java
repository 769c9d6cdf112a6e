/*
 * Models a count reply: the top-level "response" object carries BaseResponse's status fields plus
 * the number of payment options.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionCountResponse {

    @Expose
    @SerializedName("response")
    public PaymentOptionCountResponseBody response;

    ///////////Constructor////////
    public PaymentOptionCountResponse(PaymentOptionCountResponseBody response) {
        this.response = response;
    }

    ////////////Class//////
    public static class PaymentOptionCountResponseBody extends BaseResponse {

        /**
         * Primitive int, so an absent key yields 0, which looks the same as a real count of zero.
         */
        @Expose
        @SerializedName("paymentOptionsCount")
        public int paymentOptionsCount;

        /**
         * Sets nothing beyond what BaseResponse takes; the count is filled only by parsing.
         */
        public PaymentOptionCountResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }
}
