/*
 * Builds the JSON body for accepting a fund request: Gson writes the outer object as
 * {"request":{"customerId":…,"requestFundId":…,"pinType":…,"pin":…}}, so callers construct
 * FundRequestAcceptParams first and hand it to this wrapper.
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequestAcceptRequest {
    @Expose
    @SerializedName("request")
    public FundRequestAcceptParams request;

    public FundRequestAcceptRequest(FundRequestAcceptParams request) {
        this.request = request;
    }

    public static class FundRequestAcceptParams {
        @Expose
        @SerializedName("customerId")
        private final String customerId;
        @Expose
        @SerializedName("requestFundId")
        private final String requestFundId;
        @Expose
        @SerializedName("pinType")
        private final String pinType;
        @Expose
        @SerializedName("pin")
        private final String pin;

        public FundRequestAcceptParams(String customerId, String requestFundId, String pinType, String pin) {
            this.customerId = customerId;
            this.requestFundId = requestFundId;
            this.pinType = pinType;
            this.pin = pin;
        }
    }
}
