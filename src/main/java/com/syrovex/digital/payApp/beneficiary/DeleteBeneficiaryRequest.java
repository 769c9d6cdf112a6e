/*
 * Builds the JSON body for deleting a beneficiary. DeleteBeneficiaryParams pairs the customer id
 * with the beneficiary id, and the outer class wraps them under "request".
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteBeneficiaryRequest {
    @SerializedName("request")
    @Expose
    DeleteBeneficiaryParams request;

    public DeleteBeneficiaryRequest(DeleteBeneficiaryParams deleteBeneficiaryParams) {
        this.request = deleteBeneficiaryParams;
    }

    public static class DeleteBeneficiaryParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        /**
         * Because this is an int, Gson writes it as a JSON number. The get, update and transaction
         * list requests send it as a quoted string instead.
         */
        @SerializedName("beneficiaryId")
        @Expose
        private int beneficiaryId;

        public DeleteBeneficiaryParams(String customerId, int beneficiaryId) {
            this.customerId = customerId;
            this.beneficiaryId = beneficiaryId;
        }
    }
}
