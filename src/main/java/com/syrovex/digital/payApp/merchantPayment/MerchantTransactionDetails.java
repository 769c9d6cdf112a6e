/*
 * Merchant transaction record mapped from the "merchantTransactionResponseDto" object, shared by
 * TransactionResponse and BulkPushStatusResponse. It carries the amount breakdown, currency,
 * payment method, status, identifiers, a nested Merchant and a TransactionDetail history entry,
 * plus flags for vouchers, coupons and bulk push. Gson fills the public fields directly, and
 * nothing here checks that the amounts agree with one another.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;

public class MerchantTransactionDetails {
    @Expose
    @SerializedName("referenceNo")
    public String referenceNo;


    @SerializedName("merchantTransactionId")
    @Expose
    public String merchantTransactionId;

    /**
     * All amount fields are strings, so totals such as gross or net must be parsed before any
     * arithmetic, and a missing key leaves null rather than zero.
     */
    @SerializedName("originalAmount")
    @Expose
    public String originalAmount;

    @SerializedName("customerChargeAmount")
    @Expose
    public String customerChargeAmount;

    @SerializedName("pointCashAmount")
    @Expose
    public String pointCashAmount;

    @SerializedName("discountAmount")
    @Expose
    public String discountAmount;

    @SerializedName("grossAmount")
    @Expose
    public String grossAmount;

    @SerializedName("convenienceFee")
    @Expose
    public String convenienceFee;

    @SerializedName("netAmount")
    @Expose
    public String netAmount;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;

    @SerializedName("transactionDateTime")
    @Expose
    public String transactionDateTime;

    @SerializedName("sessionToken")
    @Expose
    public String sessionToken;

    @SerializedName("outletId")
    @Expose
    public String outletId;

    @SerializedName("counterId")
    @Expose
    public String counterId;

    /**
     * Status is free text with no enum behind it, so comparisons must match the exact string.
     */
    @SerializedName("merchantTxnStatus")
    @Expose
    public String merchantTxnStatus;

    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("customerId")
    @Expose
    public String customerId;

    @SerializedName("symphonyTransactionId")
    @Expose
    public String symphonyTransactionId;

    @SerializedName("merchant")
    @Expose
    public Merchant merchant;

    @SerializedName("merchantReference")
    @Expose
    public String merchantReference;

    @SerializedName("merchantRemark")
    @Expose
    public String merchantRemark;

    /**
     * Primitive booleans: a missing or null key reads as false.
     */
    @SerializedName("sellableVoucherAvailable")
    @Expose
    public boolean sellableVoucherAvailable;

    @SerializedName("discountCouponAvailable")
    @Expose
    public boolean discountCouponAvailable;

    /**
     * Nested history object read from "txnHistoryDto", and null when the key is absent.
     */
    @SerializedName("txnHistoryDto")
    @Expose
    public TransactionDetail txnHistory;

    @SerializedName("isBulkPush")
    @Expose
    public boolean bulkPush;

}
