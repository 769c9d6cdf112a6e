/*
 * Models the reply to a beneficiary list request. The "response" object becomes
 * BeneficiaryListResult, whose "beneficiaryDtoList" array Gson parses into one BeneficiaryDetails
 * per element.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class BeneficiaryListResponse {
    @SerializedName("response")
    @Expose
    public BeneficiaryListResult response;

    public BeneficiaryListResponse(BeneficiaryListResult result) {
        this.response = result;
    }

    public static class BeneficiaryListResult extends BaseResponse {
        /**
         * This is null, not an empty list, when the key is missing from the reply. Iterating it
         * without a null check then throws NullPointerException.
         */
        @SerializedName("beneficiaryDtoList")
        @Expose
        public List<BeneficiaryDetails> beneficiaryDtoList;

        public BeneficiaryListResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
