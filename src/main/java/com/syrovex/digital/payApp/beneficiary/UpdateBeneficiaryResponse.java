/*
 * Models the reply after a beneficiary is edited. Gson parses "response" into
 * UpdateBeneficiaryResult, whose "beneficiary" object becomes BeneficiaryDetails, along with the
 * status, message, code and error held by BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class UpdateBeneficiaryResponse {
    @SerializedName("response")
    @Expose
    public UpdateBeneficiaryResult response;

    public UpdateBeneficiaryResponse(UpdateBeneficiaryResult result) {
        this.response = result;
    }

    public static class UpdateBeneficiaryResult extends BaseResponse {
        /**
         * Uses the same key and type as the add and get replies, so the updated record is read the
         * same way as in those replies.
         */
        @SerializedName("beneficiary")
        @Expose
        public BeneficiaryDetails beneficiary;

        public UpdateBeneficiaryResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
