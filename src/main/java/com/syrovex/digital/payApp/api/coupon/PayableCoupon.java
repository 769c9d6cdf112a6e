/*
 * Adds titles and a CouponDiscount to the Coupon fields, which Gson also reads on this subclass. A
 * new field here that reuses a JSON name from Coupon would make Gson fail.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayableCoupon extends Coupon {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("couponTitle")
    public String couponTitle;

    @SerializedName("discountDto")
    @Expose
    public CouponDiscount discountDto;
}
