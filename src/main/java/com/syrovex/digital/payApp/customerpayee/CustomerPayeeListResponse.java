/*
 * Decodes one payee together with its transaction history. The JSON puts the body under
 * "response", and the body holds a CustomerPayee plus a list of TransactionDetail entries.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;

import java.util.ArrayList;

public class CustomerPayeeListResponse {
    @Expose
    @SerializedName("response")
    public CustomerPayeeListResponseBody response;

    public CustomerPayeeListResponse(CustomerPayeeListResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class CustomerPayeeListResponseBody extends BaseResponse {
        @Expose
        @SerializedName("customerPayee")
        public CustomerPayee customerPayee;

        /**
         * Null when the key is absent. An empty JSON array gives an empty list instead, so callers
         * should handle both.
         */
        @Expose
        @SerializedName("customerPayeeTransactionList")
        public ArrayList<TransactionDetail> customerPayeeTransactionList;

        public CustomerPayeeListResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
