/*
 * Builds the request body for registering a payment option from a bank account rather than card
 * numbers. The caller passes customer, bank, account, display and device details to the data
 * constructor, wraps the result in the outer class, and Gson writes it under the request key. The
 * data fields are private and have no accessors, so other code sets them only through the
 * constructor.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRegisterFullRequest {


    @SerializedName("request")
    @Expose
    CardRegisterFullRequestData request;

    public CardRegisterFullRequest(CardRegisterFullRequestData request) {
        this.request = request;
    }

    /**
     * The data object has no toString of its own, so this output shows the JVM default class name
     * and hash in place of field values.
     */
    @Override
    public String toString() {
        return "CardRegisterRequest{" +
            "request=" + request +
            '}';
    }

    /**
     * Account and device fields Gson writes under the request key. The solroLix prefixes are part
     * of the wire names and must stay.
     */
    public static class CardRegisterFullRequestData {
        @SerializedName("customerId")
        @Expose
        private String customerId;
        @SerializedName("bankCode")
        @Expose
        private String bankCode;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("cardAlias")
        @Expose
        private String cardAlias;
        @SerializedName("colourCode")
        @Expose
        private String colourCode;
        @SerializedName("solroLixDeviceId")
        @Expose
        private String solroLixDeviceId;
        @SerializedName("solroLixPackageName")
        @Expose
        private String solroLixPackageName;
        @SerializedName("solroLixSignature")
        @Expose
        private String solroLixSignature;


        /**
         * The eight string arguments follow the field order and are copied unchanged. Swapping two
         * of them at a call site still compiles and sends the values under the wrong keys.
         */
        public CardRegisterFullRequestData(String customerId, String bankCode, String accountNumber, String cardAlias, String colourCode, String solroLixDeviceId, String solroLixPackageName, String solroLixSignature) {
            this.customerId = customerId;
            this.bankCode = bankCode;
            this.accountNumber = accountNumber;
            this.cardAlias = cardAlias;
            this.colourCode = colourCode;
            this.solroLixDeviceId = solroLixDeviceId;
            this.solroLixPackageName = solroLixPackageName;
            this.solroLixSignature = solroLixSignature;
        }


    }
}
