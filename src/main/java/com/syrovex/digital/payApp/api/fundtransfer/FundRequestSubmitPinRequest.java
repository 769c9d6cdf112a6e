/*
 * Body for submitting a PIN against a fund request, with the same four keys in the same shape as
 * the accept body, {"request":{"customerId":…,"requestFundId":…,"pinType":…,"pin":…}}, though here
 * the fields are not final and the wrapper field is package-private.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestSubmitPinRequest {
    @Expose
    @SerializedName("request")
    FundRequestSubmitPinParams request;

    public FundRequestSubmitPinRequest(FundRequestSubmitPinParams request) {
        this.request = request;
    }

    public static class FundRequestSubmitPinParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;
        @Expose
        @SerializedName("requestFundId")
        private String requestFundId;
        @Expose
        @SerializedName("pinType")
        private String pinType;
        @Expose
        @SerializedName("pin")
        private String pin;

        /**
         * Values are stored as given; nothing here checks pinType or the pin's length or format.
         */
        public FundRequestSubmitPinParams(String customerId, String requestFundId, String pinType, String pin) {
            this.customerId = customerId;
            this.requestFundId = requestFundId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
