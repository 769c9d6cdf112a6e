/*
 * Maps the reply that lists payee types: "response" holds a BaseResponse subclass that adds an
 * error message code and a list of PayeeType entries under "payeeTypeDtoList".
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

/**
 * Payee type list response
 * */

public class PayeeTypeListResponse {

    @Expose
    @SerializedName("response")
    public PayeeTypeListData response;

    public PayeeTypeListResponse( PayeeTypeListData response ) {
        this.response = response;
    }

    public static class PayeeTypeListData extends BaseResponse {
        @Expose
        @SerializedName("errorMessageCode")
        public String errorMessageCode;

        @Expose
        @SerializedName("payeeTypeDtoList")
        public List<PayeeType> payeeTypeDtoList;

        /**
         * Sets only the inherited status fields, so errorMessageCode and the list stay null until
         * assigned or deserialized.
         */
        public PayeeTypeListData( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
