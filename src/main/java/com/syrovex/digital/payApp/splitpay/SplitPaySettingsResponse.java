/*
 * Receives split-pay settings. The body adds to BaseResponse a TransferLimit for split-pay
 * transactions, an AccountDetail, and the GlobalLimitConfig with the daily cap and convenience
 * fee.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;

public class SplitPaySettingsResponse {
    @Expose
    @SerializedName("response")
    public SplitPaySettingsResponseBody response;

    public SplitPaySettingsResponse(SplitPaySettingsResponseBody response) {
        this.response = response;
    }

    public static class SplitPaySettingsResponseBody extends BaseResponse {
        @Expose
        @SerializedName("splitPayTrxSetting")
        public TransferLimit splitPayTrxSetting;
        @Expose
        @SerializedName("accountDetailDto")
        public AccountDetail accountDetail;
        /**
         * Each of the three nested objects is null if its key is missing, so callers must check
         * before reading limits.
         */
        @Expose
        @SerializedName("globalLimitConfig")
        public GlobalLimitConfig globalLimitConfig;

        /**
         * Gson's default parsing never runs this constructor, since no no-arg constructor exists.
         */
        public SplitPaySettingsResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }

}
