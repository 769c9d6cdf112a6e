/*
 * Holds a coupon pack's type as a nested JSON object with an id, a name, a description and a
 * value, all as raw strings.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponType {
    @Expose
    @SerializedName("value")
    public String value;

    @SerializedName("couponTypeId")
    @Expose
    public String couponTypeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;
}
