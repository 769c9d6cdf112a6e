/*
 * Reads a reply that pairs an int count with one PaymentOption in the BaseResponse envelope; its
 * shape matches PaymentOptionListResponse2 except that the count is a primitive.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class PaymentOptionsCountResponse2 {

    @SerializedName("response")
    @Expose
    public PaymentOptionsCountResponseData response;

    public PaymentOptionsCountResponse2(PaymentOptionsCountResponseData response) {
        this.response = response;
    }

    public static class PaymentOptionsCountResponseData extends BaseResponse {

        /**
         * A missing key leaves this count at 0, and a quoted number such as "3" still reads as 3
         * because Gson's int reading accepts numeric strings.
         */
        @SerializedName("paymentOptionsCount")
        @Expose
        public int paymentOptionsCount;

        @SerializedName("paymentOption")
        @Expose
        public PaymentOption paymentOption;

        public PaymentOptionsCountResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }
    }
}
