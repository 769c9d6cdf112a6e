/*
 * Holds a coupon's status as a nested JSON object with an id, a name, a description and two more
 * string fields, value and status, all kept as raw strings.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponStatus {
    @Expose
    @SerializedName("value")
    public String value;

    @Expose
    @SerializedName("status")
    public String status;

    @SerializedName("couponStatusId")
    @Expose
    public String couponStatusId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;
}
