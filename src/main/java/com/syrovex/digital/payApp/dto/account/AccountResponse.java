/*
 * Wraps the JSON object found under the "response" key, whose body adds two session-expiry Strings
 * to the fields inherited from BaseResponse.
 */
package com.syrovex.digital.payApp.dto.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

public class AccountResponse {
    @Expose
    @SerializedName("response")
    public SessionExpiryData response;

    public static class SessionExpiryData extends BaseResponse {
        @Expose
        @SerializedName("keepSessionExpiryDays")
        public String keepSessionExpiryDays;
        @Expose
        @SerializedName("keepSessionExpiryMessage")
        public String keepSessionExpiryMessage;

        /**
         * Gson can call this no-argument constructor when it creates instances. It hands
         * BaseResponse four nulls before Gson fills fields from the JSON.
         */
        protected SessionExpiryData() {
            super(null, null, null, null);
        }
    }
}
