/*
 * Decodes the BIN validation reply. Nested under "response", the body adds on-us and linked-card
 * flags, a card number, the issuing bank's details and the matching payee type.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.transfer.BankInfo;

public class ValidateBinResponse {
    @Expose
    @SerializedName("response")
    public ValidateBinResponseBody response;

    public ValidateBinResponse(ValidateBinResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class ValidateBinResponseBody extends BaseResponse {
        /**
         * Like isLinkedCard, a String flag that is compared as text.
         */
        @Expose
        @SerializedName("isOnUs")
        public String isOnUs;

        @Expose
        @SerializedName("isLinkedCard")
        public String isLinkedCard;

        /**
         * Read from the key "cardNo". The request sends its number under "customerCreditCardNo".
         */
        @Expose
        @SerializedName("cardNo")
        public String cardNo;

        /**
         * Mapped to BankInfo from the transfer package; it stays null when the key is absent.
         */
        @Expose
        @SerializedName("creditCardBankIdentificationDto")
        public BankInfo creditCardBankIdentificationDto;

        /**
         * The same PayeeType shape that PayeeTypeListResponse returns.
         */
        @Expose
        @SerializedName("payeeType")
        public PayeeType payeeType;

        public ValidateBinResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
