/*
 * Holds a coupon's discount figures as strings plus a nested CouponWorthValue, and does no
 * arithmetic, so callers must parse amounts and rates themselves.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDiscount {
    @SerializedName("discountAmount")
    @Expose
    public String discountAmount;

    @SerializedName("discountedAmount")
    @Expose
    public String discountedAmount;

    @SerializedName("couponWorthValue")
    @Expose
    public CouponWorthValue couponWorthValue;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("discountRate")
    @Expose
    public String discountRate;
}
