/*
 * Gson model for a merchant listing reply: the "response" key unwraps to MerchantListResult. That
 * result holds BaseResponse status fields and two independent lists, discounts and merchants.
 * Either list may be filled, and a key missing from the reply leaves its list null rather than
 * empty, so callers must check for null before iterating.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;

import java.util.ArrayList;

public class MerchantListResponse {

    @Expose
    @SerializedName("response")
    public MerchantListResult response;

    public MerchantListResponse(MerchantListResult response) {
        this.response = response;
    }

    public static class MerchantListResult extends BaseResponse {

        /**
         * Declared as a concrete ArrayList, so Gson builds an ArrayList when it fills this field.
         */
        @Expose
        @SerializedName("merchantDiscountList")
        public ArrayList<MerchantDiscount> merchantDiscountList;

        /**
         * Filled on its own, separate from merchantDiscountList; the two lists are not matched by
         * index.
         */
        @Expose
        @SerializedName("merchantList")
        public ArrayList<Merchant> merchantList;

        public MerchantListResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }

    }

}
