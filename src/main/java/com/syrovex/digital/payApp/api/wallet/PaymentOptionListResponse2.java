/*
 * Reads a reply carrying a count and one PaymentOption on top of the BaseResponse fields.
 * paymentOption maps a single JSON object, so Gson rejects an array under that key.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionListResponse2 {

    @SerializedName("response")
    @Expose
    public PaymentOptionListResponseData response;

    public PaymentOptionListResponse2(PaymentOptionListResponseData response) {
        this.response = response;
    }

    public static class PaymentOptionListResponseData extends BaseResponse {

        /**
         * Here the count is a String, unlike the int in the count replies. A missing key gives
         * null, and a numeric value must be parsed before use.
         */
        @SerializedName("paymentOptionsCount")
        @Expose
        public String paymentOptionsCount;

        @SerializedName("paymentOption")
        @Expose
        public PaymentOption paymentOption;

        public PaymentOptionListResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
