/*
 * Request body for one voucher's details: VoucherDetailParams pairs a customerId with a
 * merchantDiscountId under the JSON key "request".
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherDetailRequest {

    @Expose
    @SerializedName("request")
    VoucherDetailParams request;

    public VoucherDetailRequest(VoucherDetailParams request) {
        this.request = request;
    }

    public static class VoucherDetailParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("merchantDiscountId")
        private String merchantDiscountId;

        /**
         * No null checks; a null id is simply left out of the JSON with Gson's default settings.
         */
        public VoucherDetailParams(String customerId, String merchantDiscountId) {
            this.customerId = customerId;
            this.merchantDiscountId = merchantDiscountId;
        }
    }
}
