/*
 * Builds a request that names one customer's split-pay share together with a PIN and PIN type,
 * which Gson writes under "request".
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Example: {"request":{"customerId":"c1","customerSplitPayRequestId":"r5","pin":"1234","pinType":"PIN"}}.
 */
public class SplitPayRequestQuery {
    @Expose
    @SerializedName("request")
    SplitPayRequestQueryBody request;

    public SplitPayRequestQuery(SplitPayRequestQueryBody request) {
        this.request = request;
    }

    public static class SplitPayRequestQueryBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("customerSplitPayRequestId")
        private String customerSplitPayRequestId;
        @Expose
        @SerializedName("pin")
        private String pin;
        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * Gson writes keys in field declaration order, which here matches the argument order. pin
         * and pinType are both String, so swapping them compiles but sends each under the other's
         * key.
         */
        public SplitPayRequestQueryBody(String customerId, String customerSplitPayRequestId, String pin, String pinType) {
            this.customerId = customerId;
            this.customerSplitPayRequestId = customerSplitPayRequestId;
            this.pin = pin;
            this.pinType = pinType;
        }

    }
}
