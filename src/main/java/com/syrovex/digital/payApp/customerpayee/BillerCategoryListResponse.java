/*
 * Decodes a paged list of biller categories. The JSON puts the body under "response", and the body
 * extends BaseResponse with the category array.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class BillerCategoryListResponse {
    @Expose
    @SerializedName("response")
    public BillerCategoryListResponseBody response;

    public BillerCategoryListResponse(BillerCategoryListResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class BillerCategoryListResponseBody extends BaseResponse {
        /**
         * Stays null when the reply has no "billerCategoryList" key, so check for null before
         * iterating.
         */
        @Expose
        @SerializedName("billerCategoryList")
        public ArrayList<BillerCategory> billerCategoryList;

        public BillerCategoryListResponseBody(String code, String businessMessage, String providerMessage, ErrorResponse model) {
            super(code, businessMessage, providerMessage, model);
        }
    }
}
