/*
 * Gson model for one merchant discount, returned in MerchantDiscountResponse. Each public String
 * field is filled from the JSON key of the same name, with no parsing. Rates, purchase value and
 * creation time stay as text, so callers own any conversion and must handle a missing key, which
 * leaves the field null.
 */
package com.syrovex.digital.payApp.voucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantDiscountDetail {

    @Expose
    @SerializedName("merchantDiscountId")
    public String merchantDiscountId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("displayName")
    public String displayName;

    @Expose
    @SerializedName("promoCode")
    public String promoCode;

    @Expose
    @SerializedName("discountCode")
    public String discountCode;

    @Expose
    @SerializedName("discountValueType")
    public String discountValueType;

    /**
     * Meant to be read together with discountValueType; nothing here checks that the pair is
     * consistent.
     */
    @Expose
    @SerializedName("discountRate")
    public String discountRate;

    /**
     * Raw text with no date parsing; any format handling belongs to the caller.
     */
    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("voucherPurchaseValue")
    public String voucherPurchaseValue;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("discountBanner")
    public String discountBanner;

    @Expose
    @SerializedName("ownerMerchantId")
    public String ownerMerchantId;
}
