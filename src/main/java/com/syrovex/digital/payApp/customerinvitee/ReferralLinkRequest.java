/*
 * Builds the request that pairs a customer id with a referral link, nested under "request" as
 * {"request":{"customerId":...,"referralLink":...}}; the link is stored unchanged, with no checks
 * beyond the JSON escaping that Gson applies.
 */
package com.syrovex.digital.payApp.customerinvitee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Referral link request model
 * */

public class ReferralLinkRequest {

    @Expose
    @SerializedName("request")
    ReferralLinkRequestBody request;

    public ReferralLinkRequest( ReferralLinkRequestBody requestBody ) {
        request = requestBody;
    }

    public static class ReferralLinkRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("referralLink")
        private String referralLink;

        public ReferralLinkRequestBody( String customerId , String referralLink ) {
            this.customerId = customerId;
            this.referralLink = referralLink;
        }
    }
}
