/*
 * Holds one coupon as decoded from JSON, with each field filled from the key named in its
 * @SerializedName. The status is a nested CouponStatus object and the values are a list of
 * CouponValue, while dates, flags, ids and the code stay as raw strings with no parsing.
 * PayableCoupon extends this class, so Gson reads these fields for that type as well.
 */
package com.syrovex.digital.payApp.api.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Coupon {
    @SerializedName("couponId")
    @Expose
    public String couponId;

    @SerializedName("couponStatus")
    @Expose
    public CouponStatus couponStatus;

    @SerializedName("buyDate")
    @Expose
    public String buyDate;

    @SerializedName("couponType")
    @Expose
    public String couponType;

    @SerializedName("couponImage")
    @Expose
    public String couponImage;

    @SerializedName("merchantLogo")
    @Expose
    public String merchantLogo;

    @SerializedName("merchantName")
    @Expose
    public String merchantName;

    @SerializedName("couponName")
    @Expose
    public String couponName;

    @SerializedName("couponDescription")
    @Expose
    public String couponDescription;

    @SerializedName("expiryDate")
    @Expose
    public String expiryDate;

    @SerializedName("expiryDay")
    @Expose
    public String expiryDay;

    @SerializedName("couponPackId")
    @Expose
    public String couponPackId;

    @SerializedName("couponValueList")
    @Expose
    public ArrayList<CouponValue> couponValueList;

    /**
     * This flag and the two below are strings rather than booleans, so any check must compare
     * text, and a key missing from the reply leaves the field null.
     */
    @SerializedName("isTransferable")
    @Expose
    public String isTransferable;

    @SerializedName("isFreeCoupon")
    @Expose
    public String isFreeCoupon;

    @SerializedName("isTransferred")
    @Expose
    public String isTransferred;

    @SerializedName("termsAndConditions")
    @Expose
    public String termsAndConditions;

    @SerializedName("couponCode")
    @Expose
    public String couponCode;
}
