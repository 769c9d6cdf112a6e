/*
 * Builds the JSON body for fetching one beneficiary, with the customer and beneficiary ids held in
 * GetBeneficiaryParams and nested under "request".
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBeneficiaryRequest {
    @SerializedName("request")
    @Expose
    GetBeneficiaryParams request;

    public GetBeneficiaryRequest(GetBeneficiaryParams getBeneficiaryParams) {
        this.request = getBeneficiaryParams;
    }

    public static class GetBeneficiaryParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        /**
         * Gson writes this String quoted. An int id from BeneficiaryDetails must be converted
         * first, for example 42 becomes "42".
         */
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;

        public GetBeneficiaryParams(String customerId, String beneficiaryId) {
            this.customerId = customerId;
            this.beneficiaryId = beneficiaryId;
        }
    }
}
