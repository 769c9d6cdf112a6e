/*
 * Body for fetching a profile by customer ID, sent as {"request":{"customerId":…}}, with a
 * package-private wrapper field and the single argument stored unchanged.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProfileRequest {
    @Expose
    @SerializedName("request")
    GetProfileParams request;

    public GetProfileRequest(GetProfileParams request) {
        this.request = request;
    }

    public static class GetProfileParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        public GetProfileParams(String customerId) {
            this.customerId = customerId;
        }
    }
}
