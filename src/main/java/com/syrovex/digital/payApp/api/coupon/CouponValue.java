/*
 * Holds one entry of a coupon's or pack's value list: an amount, a value and a type name as
 * strings, plus a nested Currency object.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponValue {
    @Expose
    @SerializedName("amount")
    public String amount;

    @SerializedName("couponValueId")
    @Expose
    public String couponValueId;

    @SerializedName("currency")
    @Expose
    public Currency currency;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("couponValueTypeName")
    @Expose
    public String couponValueTypeName;
}
