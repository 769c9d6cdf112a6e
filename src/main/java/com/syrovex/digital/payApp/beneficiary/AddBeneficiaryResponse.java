/*
 * Models the reply after a beneficiary is added. The "response" object becomes an
 * AddBeneficiaryResult, and its "beneficiary" entry is parsed into BeneficiaryDetails next to the
 * inherited status values.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class AddBeneficiaryResponse {
    @SerializedName("response")
    @Expose
    public AddBeneficiaryResult response;

    public AddBeneficiaryResponse(AddBeneficiaryResult result) {
        this.response = result;
    }

    public static class AddBeneficiaryResult extends BaseResponse {
        /**
         * Left null when the reply has no "beneficiary" key.
         */
        @SerializedName("beneficiary")
        @Expose
        public BeneficiaryDetails beneficiary;

        public AddBeneficiaryResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
