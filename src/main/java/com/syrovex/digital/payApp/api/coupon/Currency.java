/*
 * Holds a currency record shared by CouponValue and CouponWorthValue: an id, a symbol, an ISO code
 * and the creator, creation time and version fields. All of them are kept as strings.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("createdBy")
    @Expose
    public String createdBy;

    @SerializedName("createdDatetime")
    @Expose
    public String createdDatetime;

    @SerializedName("currencyId")
    @Expose
    public String currencyId;

    @SerializedName("currencySymbol")
    @Expose
    public String currencySymbol;

    @SerializedName("isoCurrencyCode")
    @Expose
    public String isoCurrencyCode;

    @SerializedName("version")
    @Expose
    public String version;
}
