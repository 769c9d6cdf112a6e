/*
 * Holds a purchasable coupon pack as decoded from JSON. It carries its name, terms, end date and
 * image as strings, the list of CouponValue it grants, the Merchant that offers it and a nested
 * CouponType. Coupon keeps its type as a plain string, while this class holds a CouponType object.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.merchant.Merchant;

import java.util.ArrayList;

public class CouponPack {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("freeFlag")
    public String freeFlag;

    @SerializedName("couponPackId")
    @Expose
    public String couponPackId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("termsAndConditions")
    @Expose
    public String termsAndConditions;

    @SerializedName("validToDate")
    @Expose
    public String validToDate;

    @SerializedName("couponImage")
    @Expose
    public String couponImage;

    @SerializedName("couponValueList")
    @Expose
    public ArrayList<CouponValue> couponValueList;

    @SerializedName("merchant")
    @Expose
    public Merchant merchant;

    @SerializedName("isFreeCoupon")
    @Expose
    public String isFreeCoupon;

    /**
     * The claimed count arrives as a string and must be parsed before any numeric use.
     */
    @SerializedName("claimedCouponCount")
    @Expose
    public String claimedCouponCount;

    @SerializedName("couponType")
    @Expose
    public CouponType couponType;
}
