/*
 * Holds the worth behind a coupon discount: an id, a value string and a discountValueType string,
 * plus a nested Currency.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponWorthValue {
    @SerializedName("couponWorthValueId")
    @Expose
    public String couponWorthValueId;

    @SerializedName("currency")
    @Expose
    public Currency currency;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("discountValueType")
    @Expose
    public String discountValueType;
}
