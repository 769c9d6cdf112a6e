/*
 * Submits a referral code for a customer as {"request":{"customerId":…,"referralCode":…}}.
 * ReferralCodeParams holds the pair and ReferralCodeRequest wraps it.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralCodeRequest {
    @Expose
    @SerializedName("request")
    ReferralCodeParams request;

    public ReferralCodeRequest(ReferralCodeParams request) {
        this.request = request;
    }

    public static class ReferralCodeParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("referralCode")
        private String referralCode;


        /**
         * Both values are stored as given; an empty or null code is not rejected here.
         */
        public ReferralCodeParams(String customerId, String referralCode) {
            this.customerId = customerId;
            this.referralCode = referralCode;

        }
    }
}
