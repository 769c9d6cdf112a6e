/*
 * Reads a reply that reports how many payment options a customer has, adding an int count to the
 * BaseResponse envelope under "response".
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionCountResponse {

    @SerializedName("response")
    @Expose
    public PaymentOptionCountResponseData response;

    public PaymentOptionCountResponse(PaymentOptionCountResponseData response) {
        this.response = response;
    }

    public static class PaymentOptionCountResponseData extends BaseResponse {

        /**
         * As a primitive int this count reads 0 when the key is missing, which looks the same as a
         * customer with no options.
         */
        @SerializedName("paymentOptionsCount")
        @Expose
        public int paymentOptionsCount;

        public PaymentOptionCountResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
