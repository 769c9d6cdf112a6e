/*
 * Holds a server reply whose payload sits under "response": a BeneficiaryResponseBody with the
 * status fields inherited from BaseResponse, plus two TransactionRecord values and a mobile
 * number.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BeneficiaryResponse {
    @Expose
    @SerializedName("response")
    public BeneficiaryResponseBody response;

    public BeneficiaryResponse(BeneficiaryResponseBody response) {
        this.response = response;
    }

    /**
     * Two keys map to the same TransactionRecord type. Either can be absent, and then it stays
     * null.
     */
    public static class BeneficiaryResponseBody extends BaseResponse {
        @Expose
        @SerializedName("beneficiaryDto")
        public TransactionRecord beneficiaryDto;
        @Expose
        @SerializedName("customerFriendTxnDto")
        public TransactionRecord customerFriendTxnDto;
        @Expose
        @SerializedName("mobileNumber")
        public String mobileNumber;

        /**
         * The class has no no-arg constructor, so Gson's default parsing never calls this
         * constructor. On a parsed reply every field, inherited ones included, is filled only from
         * matching JSON keys.
         */
        public BeneficiaryResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
