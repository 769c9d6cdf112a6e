/*
 * Request body for paying a received fund request, sent as {"request":{...}} with the customer id,
 * the fund request id, a pin type and the pin.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayRequestFundRequest {
    @SerializedName("request")
    @Expose
    public PayRequestFundRequestData request;

    public PayRequestFundRequest(PayRequestFundRequestData request) {
        this.request = request;
    }

    /**
     * All four fields are final and set once in the constructor; with Gson's default settings a
     * null argument drops that key from the JSON rather than writing null.
     */
    public static class PayRequestFundRequestData {
        @SerializedName("customerId")
        @Expose
        private final String customerId;
        @SerializedName("customerFundRequestId")
        @Expose
        private final String customerFundRequestId;
        @SerializedName("pinType")
        @Expose
        private final String pinType;
        @SerializedName("pin")
        @Expose
        private final String pin;

        public PayRequestFundRequestData(String customerId, String customerFundRequestId, String pinType, String pin) {
            this.customerId = customerId;
            this.customerFundRequestId = customerFundRequestId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
