/*
 * Models the reply to a single-beneficiary fetch. Gson reads "response" into GetBeneficiaryResult,
 * whose "beneficiary" object becomes BeneficiaryDetails next to the status values held by
 * BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class GetBeneficiaryResponse {
    @SerializedName("response")
    @Expose
    public GetBeneficiaryResult response;

    public GetBeneficiaryResponse(GetBeneficiaryResult response) {
        this.response = response;
    }

    public static class GetBeneficiaryResult extends BaseResponse {
        /**
         * Left null when the reply has no "beneficiary" key. It is parsed the same way as in the
         * add and update replies.
         */
        @SerializedName("beneficiary")
        @Expose
        public BeneficiaryDetails beneficiary;

        public GetBeneficiaryResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
