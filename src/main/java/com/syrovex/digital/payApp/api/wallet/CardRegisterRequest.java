/*
 * Builds the body for registering a card by its number, expiry and security code, together with an
 * alias and colour, nested under the request key. The outer toString embeds the inner one through
 * string concatenation.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRegisterRequest {
    /**
     * Gson leaves this key out when the field is null, unless the Gson instance is set to write
     * nulls.
     */
    @SerializedName("request")
    @Expose
    CardRegisterRequestData request;


    public CardRegisterRequest(CardRegisterRequestData request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "CardRegisterRequest{" +
            "request=" + request +
            '}';
    }

    public static class CardRegisterRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("cardNo")
        @Expose
        private String cardNo;
        @SerializedName("expiryDate")
        @Expose
        private String expiryDate;
        @SerializedName("cvc")
        @Expose
        private String cvc;
        @SerializedName("optionAlias")
        @Expose
        private String optionAlias;
        @SerializedName("colourCode")
        @Expose
        private String colourCode;

        /**
         * All six arguments are strings taken by position, so the compiler cannot catch two that
         * are swapped at a call site.
         */
        public CardRegisterRequestData(String customerId, String cardNo, String expiryDate, String cvc, String optionAlias, String colourCode) {
            this.customerId = customerId;
            this.cardNo = cardNo;
            this.expiryDate = expiryDate;
            this.cvc = cvc;
            this.optionAlias = optionAlias;
            this.colourCode = colourCode;
        }

        /**
         * Each value is wrapped in single quotes, and a null field prints as 'null' because string
         * concatenation turns null into that text.
         */
        @Override
        public String toString() {
            return "Request{" +
                "customerId='" + customerId + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", cvc='" + cvc + '\'' +
                ", optionAlias='" + optionAlias + '\'' +
                ", colourCode='" + colourCode + '\'' +
                '}';
        }
    }
}
