/*
 * Models the reply that lists a beneficiary's transactions. The "response" object becomes
 * BeneficiaryTxnListResult, which parses the "beneficiaryTxnDtoList" array into TransactionRecord
 * objects next to the status values from BaseResponse.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class BeneficiaryTxnListResponse {
    @SerializedName("response")
    @Expose
    public BeneficiaryTxnListResult response;

    public BeneficiaryTxnListResponse(BeneficiaryTxnListResult result) {
        this.response = result;
    }

    public static class BeneficiaryTxnListResult extends BaseResponse {
        /**
         * Left null when the key is missing. Each element keeps its own nested TransactionStatus.
         */
        @SerializedName("beneficiaryTxnDtoList")
        @Expose
        public List<TransactionRecord> beneficiaryTxnDtoList;

        public BeneficiaryTxnListResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
