/*
 * Gson model for one customer discount voucher, read from the voucherList key of
 * VoucherListResponse. Each JSON key maps to a public String field through its @SerializedName
 * value, so renaming a field leaves the wire format unchanged. Amounts, rates and flags are kept
 * as raw strings and are never parsed here. toString prints a subset of the fields for logging.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDiscountVoucher {
    @Expose
    @SerializedName("voucherTitle")
    public String voucherTitle;

    @Expose
    @SerializedName("title")
    public String title;


    @Expose
    @SerializedName("senderCustomerId")
    public String senderCustomerId;

    @Expose
    @SerializedName("senderName")
    public String senderName;

    @Expose
    @SerializedName("receiverCustomerId")
    public String receiverCustomerId;

    @Expose
    @SerializedName("receiverName")
    public String receiverName;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("merchantDiscountId")
    public String merchantDiscountId;

    /**
     * The JSON key is "name", not "voucherName", so lookups by key must use "name".
     */
    @Expose
    @SerializedName("name")
    public String voucherName;

    @Expose
    @SerializedName("discountBanner")
    public String discountBanner;

    @Expose
    @SerializedName("displayName")
    public String displayName;

    /**
     * discountRate, discountAmount and discountedAmount are strings; callers must parse them
     * before doing any arithmetic, and discountValueType sits beside them.
     */
    @Expose
    @SerializedName("discountRate")
    public String discountRate;

    @Expose
    @SerializedName("discountAmount")
    public String discountAmount;

    @Expose
    @SerializedName("discountedAmount")
    public String discountedAmount;

    @Expose
    @SerializedName("discountValueType")
    public String discountValueType;

    @Expose
    @SerializedName("customerDiscountVoucherId")
    public String customerDiscountVoucherId;

    /**
     * Held as a String rather than a boolean, so a check must compare text instead of testing
     * truth.
     */
    @Expose
    @SerializedName("isGuestReceiver")
    public String isGuestReceiver;

    @Expose
    @SerializedName("guestReceiverPhoneNo")
    public String guestReceiverPhoneNo;

    @Expose
    @SerializedName("voucherPurchaseValue")
    public String voucherPurchaseValue;

    @Expose
    @SerializedName("voucherNumber")
    public String voucherNumber;


    /**
     * Leaves out voucherTitle, title, isGuestReceiver, guestReceiverPhoneNo and
     * voucherPurchaseValue, and labels voucherName as name to match the JSON key.
     */
    @Override
    public String toString() {
        return "CustomerDiscountVoucher{" +
                "senderCustomerId='" + senderCustomerId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receiverCustomerId='" + receiverCustomerId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", status='" + status + '\'' +
                ", merchantDiscountId='" + merchantDiscountId + '\'' +
                ", name='" + voucherName + '\'' +
                ", discountBanner='" + discountBanner + '\'' +
                ", displayName='" + displayName + '\'' +
                ", discountRate='" + discountRate + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", discountedAmount='" + discountedAmount + '\'' +
                ", discountValueType='" + discountValueType + '\'' +
                ", customerDiscountVoucherId='" + customerDiscountVoucherId + '\'' +
                ", voucherNumber='" + voucherNumber + '\'' +
                '}';
    }
}
