/*
 * Models a reply whose "response" object carries one beneficiary under the "beneficiaryDto" key.
 * Gson parses that entry into BeneficiaryDetails, and the status, message, code and error go
 * through BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BeneficiaryDtoResponse {
    @SerializedName("response")
    @Expose
    public BeneficiaryDtoResult response;

    public BeneficiaryDtoResponse(BeneficiaryDtoResult result) {
        this.response = result;
    }

    public static class BeneficiaryDtoResult extends BaseResponse {
        /**
         * This reply uses the key "beneficiaryDto", while the add, get and update replies use
         * "beneficiary", so the same type is read from a different key.
         */
        @SerializedName("beneficiaryDto")
        @Expose
        public BeneficiaryDetails beneficiaryDto;

        public BeneficiaryDtoResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
