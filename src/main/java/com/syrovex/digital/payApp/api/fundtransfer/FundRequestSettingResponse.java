/*
 * Reply to a settings query: besides BaseResponse's status fields, the "response" object holds a
 * FundRequestSetting under "requestFundSetting" and an AccountDetail under "accountDetailDto".
 */
package com.syrovex.digital.payApp.api.fundtransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;

public class FundRequestSettingResponse {

    @Expose
    @SerializedName("response")
    public FundRequestSettingResult response;

    public FundRequestSettingResponse(FundRequestSettingResult response) {
        this.response = response;
    }

    public static class FundRequestSettingResult extends BaseResponse {
        /**
         * Null when the reply has no "requestFundSetting" key, so callers need a null check before
         * reading limits or fee.
         */
        @Expose
        @SerializedName("requestFundSetting")
        public FundRequestSetting requestFundSetting;
        /**
         * The Java name differs from the JSON key; binding depends only on the "accountDetailDto"
         * string.
         */
        @Expose
        @SerializedName("accountDetailDto")
        public AccountDetail accountDetail;

        public FundRequestSettingResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
