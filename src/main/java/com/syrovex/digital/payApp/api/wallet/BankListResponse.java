/*
 * Models the bank-list reply: the top-level "response" object carries BaseResponse's status fields
 * and an ArrayList of BankDetail entries.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class BankListResponse {

    @Expose
    @SerializedName("response")
    public BankListResponseBody response;

    ///////////Constructor//////////////
    public BankListResponse(BankListResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class BankListResponseBody extends BaseResponse {

        /**
         * Declared as ArrayList, so the parsed list can go wherever an ArrayList is required; it
         * is null when the key is missing.
         */
        @Expose
        @SerializedName("bankList")
        public ArrayList<BankDetail> bankList;


        public BankListResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);

        }
    }

}
