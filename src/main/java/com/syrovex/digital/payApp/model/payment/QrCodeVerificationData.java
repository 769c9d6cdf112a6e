/*
 * Holds the details returned for a verified QR code, filled by Gson from the keys named in each
 * SerializedName. These cover merchant and outlet identity, session and transaction ids, the
 * amount breakdown, point limits, and flags for discounts, vouchers and references. Amounts and
 * point limits arrive as strings and must be parsed before arithmetic. Boolean flags missing from
 * the JSON keep Java's default of false, except isSelebleDiscountAvailable, which starts as true.
 */
package com.syrovex.digital.payApp.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeVerificationData {
    @Expose
    @SerializedName("voucherDetail")
    public String voucherDetail;

    @Expose
    @SerializedName("merchantRef")
    public String merchantRef;

    /**
     * Primitive booleans cannot be null: an absent key and an explicit false give the same value.
     */
    @Expose
    @SerializedName("displayInfo")
    public boolean displayInfo;

    @Expose
    @SerializedName("aumMerchant")
    public boolean aumMerchant;


    @Expose
    @SerializedName("discountCouponAvailable")
    public boolean discountCouponAvailable;

    @Expose
    @SerializedName("cusGeneratedRefEnabled")
    public boolean cusGeneratedRefEnabled;

    @Expose
    @SerializedName("reference")
    public String reference;

    @Expose
    @SerializedName("isPointAvailable")
    public boolean isPointAvailable;

    /**
     * The redeemable limits are strings; compare them only after parsing to numbers, since as text
     * "9" sorts after "10".
     */
    @Expose
    @SerializedName("minRedeemablePointAmount")
    public String minRedeemablePointAmount;

    @Expose
    @SerializedName("maxRedeemablePointAmount")
    public String maxRedeemablePointAmount;

    @Expose
    @SerializedName("aumMerchantQrCode")
    public boolean aumMerchantQrCode;

    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    @Expose
    @SerializedName("merchantName")
    public String merchantName;


    @Expose
    @SerializedName("merchantLogo")
    public String merchantLogo;

    @Expose
    @SerializedName("merchantUuid")
    public String merchantUuid;

    @Expose
    @SerializedName("sessionToken")
    public String sessionToken;

    @Expose
    @SerializedName("merchantTransactionId")
    public String merchantTransactionId;

    @Expose
    @SerializedName("transactionTimeStamp")
    public String transactionTimeStamp;

    @Expose
    @SerializedName("qrType")
    public String qrType;

    @Expose
    @SerializedName("currencyCode")
    public String currencyCode;

    @Expose
    @SerializedName("merchantType")
    public String merchantType;

    @Expose
    @SerializedName("symphonyTransactionId")
    public String symphonyTransactionId;

    @Expose
    @SerializedName("outletCounterId")
    public String outletCounterId;

    @Expose
    @SerializedName("outletId")
    public String outletId;

    @Expose
    @SerializedName("qrCodeGroupType")
    public String qrCodeGroupType;

    /**
     * The amounts are kept as received; nothing here relates them to each other, so a total such
     * as netAmount is taken from the server, not computed.
     */
    @Expose
    @SerializedName("originalAmount")
    public String originalAmount;

    @Expose
    @SerializedName("customerChargeAmount")
    public String customerChargeAmount;

    @Expose
    @SerializedName("pointCashAmount")
    public String pointCashAmount;

    @Expose
    @SerializedName("discountAmount")
    public String discountAmount;


    @Expose
    @SerializedName("grossAmount")
    public String grossAmount;

    @Expose
    @SerializedName("convenienceFee")
    public String convenienceFee;

    @Expose
    @SerializedName("netAmount")
    public String netAmount;

    @Expose
    @SerializedName("merchantReference")
    public String merchantReference;

    @Expose
    @SerializedName("merchantRemark")
    public String merchantRemark;

    @Expose
    @SerializedName("sellableVoucherAvailable")
    public boolean sellableVoucherAvailable;

    @Expose
    @SerializedName("discountAvailable")
    public boolean discountAvailable = false;

    /**
     * The initializer makes this true when the key is absent, because Gson builds the object
     * through the no-arg constructor before filling fields. The key is matched exactly as spelled,
     * "isSelebleDiscountAvailable".
     */
    @Expose
    @SerializedName("isSelebleDiscountAvailable")
    public boolean isSelebleDiscountAvailable = true;
}
