/*
 * Models a reply for one payment option: the top-level "response" object holds BaseResponse's
 * status fields, the PaymentOption and an ArrayList of TransactionDetail entries.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;

import java.util.ArrayList;

public class PaymentOptionResponse {

    @Expose
    @SerializedName("response")
    public PaymentOptionResponseBody response;

    ///////////Constructor//////////////
    public PaymentOptionResponse(PaymentOptionResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentOptionResponseBody extends BaseResponse {

        @Expose
        @SerializedName("paymentOption")
        public PaymentOption paymentOption;

        /**
         * Null, not empty, when the key is missing, so guard before looping.
         */
        @Expose
        @SerializedName("customerPayeeTransactionList")
        public ArrayList<TransactionDetail> customerPayeeTransactionList;



        /**
         * Sets only the inherited fields; the option and the list come from parsing.
         */
        public PaymentOptionResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
