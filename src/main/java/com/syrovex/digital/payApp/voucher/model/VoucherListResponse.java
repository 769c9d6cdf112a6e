/*
 * Gson model for a voucher-list reply: the "response" key unwraps to VoucherListResult. That
 * result holds BaseResponse status fields and a list of CustomerDiscountVoucher entries.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class VoucherListResponse {

    @Expose
    @SerializedName("response")
    public VoucherListResult response;

    public VoucherListResponse(VoucherListResult response) {
        this.response = response;
    }

    public static class VoucherListResult extends BaseResponse {

        /**
         * Null, not empty, when the reply has no customerDiscountVoucherList key, so callers must
         * check before iterating.
         */
        @Expose
        @SerializedName("customerDiscountVoucherList")
        public ArrayList<CustomerDiscountVoucher> customerDiscountVoucherList;

        public VoucherListResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }

    }

}
