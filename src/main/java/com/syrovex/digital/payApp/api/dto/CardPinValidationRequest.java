/*
 * Outgoing card credential check, serialized as {"request": {...}} with six string fields. Callers
 * build a CardPinValidationBody first and pass it to the outer constructor before serializing.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardPinValidationRequest {

    /**
     * Package-private with no getter, so only Gson reflection or code in the same package reads
     * it.
     */
    @Expose
    @SerializedName("request")
    CardPinValidationBody request;

    public CardPinValidationRequest(CardPinValidationBody request) {
        this.request = request;
    }

    public static class CardPinValidationBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("fieldType")
        private String fieldType;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("cardNo")
        private String cardNo;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        /**
         * Arguments are stored as given, in the order customerId, fieldType, password, pin,
         * cardNo, pinType. All six are strings, so swapping two arguments still compiles.
         */
        public CardPinValidationBody(String customerId, String fieldType, String password, String pin, String cardNo, String pinType) {
            this.customerId = customerId;
            this.fieldType = fieldType;
            this.password = password;
            this.pin = pin;
            this.cardNo = cardNo;
            this.pinType = pinType;
        }
    }
}
