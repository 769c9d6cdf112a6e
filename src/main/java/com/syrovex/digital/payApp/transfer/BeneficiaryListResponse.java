/*
 * Gson envelope for the beneficiary list. The JSON object under response becomes the body, which
 * adds the list to the status fields it inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class BeneficiaryListResponse {

    @SerializedName("response")
    @Expose
    public BeneficiaryListResponseBody response;

    public BeneficiaryListResponse(BeneficiaryListResponseBody response) {
        this.response = response;
    }

    public static class BeneficiaryListResponseBody extends BaseResponse {

        /**
         * Read from the JSON key dlTransfersAccountListDtoList. It is left null, not empty, when
         * that key is absent.
         */
        @SerializedName("dlTransfersAccountListDtoList")
        @Expose
        public List<BeneficiaryAccount> beneficiaries;

        public BeneficiaryListResponseBody(String status, String message, String responseCode,
                                           ErrorResponse error) {
            super(status, message, responseCode, error);
        }

    }

}
