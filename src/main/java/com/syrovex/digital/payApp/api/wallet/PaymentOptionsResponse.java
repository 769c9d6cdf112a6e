/*
 * Has the same shape as PaymentOptionListResponse2: a string count and one PaymentOption added to
 * BaseResponse under "response", filled by Gson.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionsResponse {

    @SerializedName("response")
    @Expose
    public PaymentOptionsResponseData response;

    public PaymentOptionsResponse(PaymentOptionsResponseData response) {
        this.response = response;
    }

    public static class PaymentOptionsResponseData extends BaseResponse {

        /**
         * The count is kept as a String, so code comparing it with the int counts in the other
         * replies must convert it first.
         */
        @SerializedName("paymentOptionsCount")
        @Expose
        public String paymentOptionsCount;

        @SerializedName("paymentOption")
        @Expose
        public PaymentOption paymentOption;

        public PaymentOptionsResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
