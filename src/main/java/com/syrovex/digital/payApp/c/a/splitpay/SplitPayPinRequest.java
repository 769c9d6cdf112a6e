/*
 * Builds the JSON body {"request": {"customerId", "cusSplitPayRequestId", "pin", "pinType"}}. As
 * in SplitPayDetailRequest, the two ids are ints sent as JSON numbers, while the pin and its type
 * go out as strings.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayPinRequest {

    @Expose
    @SerializedName("request")
    SplitPayPinRequest.SplitPayPinParams request;

    public SplitPayPinRequest(SplitPayPinRequest.SplitPayPinParams request) {
        this.request = request;
    }

    public static class SplitPayPinParams {

        @Expose
        @SerializedName("customerId")
        private int customerId;

        @Expose
        @SerializedName("cusSplitPayRequestId")
        private int cusSplitPayRequestId;

        /**
         * The pin is held as a String in this object and written into the JSON exactly as given.
         */
        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * All values are stored without checks.
         */
        public SplitPayPinParams(int customerId, int cusSplitPayRequestId, String pin, String pinType) {


            this.customerId = customerId;
            this.cusSplitPayRequestId = cusSplitPayRequestId;
            this.pin = pin;
            this.pinType = pinType;
        }
    }
}
