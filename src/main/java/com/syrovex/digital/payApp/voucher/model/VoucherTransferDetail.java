/*
 * Gson model for a voucher's state after a transfer or purchase, read from
 * VoucherTransactionResult. All fields are Strings filled from the JSON keys of the same names.
 * The sender is named sendingCustomerId here, unlike senderCustomerId in CustomerDiscountVoucher.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherTransferDetail {

    @Expose
    @SerializedName("customerDiscountVoucherId")
    public String customerDiscountVoucherId;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("merchantDiscountId")
    public String merchantDiscountId;

    @Expose
    @SerializedName("sendingCustomerId")
    public String sendingCustomerId;

    @Expose
    @SerializedName("receivingCustomerId")
    public String receivingCustomerId;

    @Expose
    @SerializedName("receivingCustomerName")
    public String receivingCustomerName;

    /**
     * A count held as text, so it must be parsed before any comparison or arithmetic.
     */
    @Expose
    @SerializedName("remainingDiscountCountForBuy")
    public String remainingDiscountCountForBuy;

}
