/*
 * Builds the JSON body for editing a beneficiary. UpdateBeneficiaryParams carries the customer and
 * beneficiary ids, the contact fields that can change and a save flag, all nested under "request".
 * Account number, account name and bank are not part of the body, so this request cannot change
 * them.
 */
package com.syrovex.digital.payApp.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBeneficiaryRequest {
    @SerializedName("request")
    @Expose
    UpdateBeneficiaryParams request;

    public UpdateBeneficiaryRequest(UpdateBeneficiaryParams updateBeneficiaryParams) {
        this.request = updateBeneficiaryParams;
    }

    public static class UpdateBeneficiaryParams {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * This is a String rather than a boolean, so Gson writes whatever text the caller passes
         * as a quoted value.
         */
        @SerializedName("isSaveForFuture")
        @Expose
        private String isSaveForFuture;

        /**
         * Arguments follow the field order, and because all six are Strings, an ordering mistake
         * still compiles. Under Gson's default settings a null value is left out of the JSON
         * rather than written as null.
         */
        public UpdateBeneficiaryParams(String customerId, String beneficiaryId, String nickname, String mobileNumber, String email, String isSaveForFuture) {
            this.customerId = customerId;
            this.beneficiaryId = beneficiaryId;
            this.nickname = nickname;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.isSaveForFuture = isSaveForFuture;
        }
    }
}
