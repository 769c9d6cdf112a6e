/*
 * Decodes a list of payee types, with the body under "response" adding the array to the
 * BaseResponse fields.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class PayeeTypeListResponse {
    @Expose
    @SerializedName("response")
    public PayeeTypeListResponseBody response;

    public PayeeTypeListResponse(PayeeTypeListResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class PayeeTypeListResponseBody extends BaseResponse {
        /**
         * Null when the key is absent, and an empty list for an empty JSON array.
         */
        @Expose
        @SerializedName("payeeTypeList")
        public ArrayList<PayeeType> payeeTypeList;

        public PayeeTypeListResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
