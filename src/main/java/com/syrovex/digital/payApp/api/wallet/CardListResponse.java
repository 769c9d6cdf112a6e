/*
 * Models a card and payment-option reply: the top-level "response" object adds loyalty-point and
 * redeemable-amount bounds, a list of payment options and a single payment option to
 * BaseResponse's status fields. Both classes override toString.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class CardListResponse {
    @Expose
    @SerializedName("response")
    public CardListResponseBody response;

    //Constructor
    public CardListResponse(CardListResponseBody response) {
        this.response = response;
    }

    /**
     * Delegates to the body's toString, so the result nests, e.g.
     * CardListResponse{response=Response{paymentOptionArrayList=[...],
     * paymentOptionBestDiscount=...}}.
     */
    @Override
    public String toString() {
        return "CardListResponse{" +
                "response=" + response +
                '}';
    }

    public static class CardListResponseBody extends BaseResponse {
        /**
         * Bounds are kept as Strings, so any numeric comparison must parse them first.
         */
        @Expose
        @SerializedName("minLoyaltyPoints")
        public String minLoyaltyPoints;

        @Expose
        @SerializedName("maxLoyaltyPoints")
        public String maxLoyaltyPoints;

        @Expose
        @SerializedName("paymentOptions")
        public ArrayList<PaymentOption> paymentOptions;

        @Expose
        @SerializedName("paymentOption")
        public PaymentOption paymentOption;

        @Expose
        @SerializedName("minRedeemablePointAmount")
        public String minRedeemablePointAmount;

        @Expose
        @SerializedName("maxRedeemablePointAmount")
        public String maxRedeemablePointAmount;

        public CardListResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }

        /**
         * Prints only the option list and the single option, under labels that differ from the
         * JSON keys; the point and amount fields and the inherited status fields are left out.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "paymentOptionArrayList=" + paymentOptions +
                    ", paymentOptionBestDiscount=" + paymentOption +
                    '}';
        }

    }

}
