/*
 * Models the JSON reply with a customer's saved billers. The outer object maps the top-level
 * "response" key, and its nested data class adds to the BaseResponse status fields a list of
 * MyBiller entries and a count that arrives as a string.
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

/**
 * Bill detail list response data wrapper
 * */

public class BillDetailListResponse {

    @Expose
    @SerializedName("response")
    public BillDetailListData response;

    public BillDetailListResponse( BillDetailListData response ) {
        this.response = response;
    }

    public static class BillDetailListData extends BaseResponse {

        @Expose
        @SerializedName("billDetailList")
        public List<MyBiller> billDetailList;

        @Expose
        @SerializedName("billDetailListCount")
        public String billDetailListCount;

        /**
         * Passes the four status values unchanged to BaseResponse; the list and count stay null
         * until assigned or filled by Gson.
         */
        public BillDetailListData( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
