/*
 * Holds one discount, voucher, coupon or loyalty benefit for a merchant payment, as a flat Gson
 * object with no nested types. Amounts, rates and priority arrive as text. The applied flags and
 * the kind flags are primitive booleans, so they read false whenever their key is missing.
 * toString gives a one-line text form of a subset of the fields.
 */
package com.syrovex.digital.payApp.api.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantDiscount {
    /**
     * This value, discountAmount and discountedAmount are all strings, so any arithmetic needs an
     * explicit parse. A missing key leaves null, not zero.
     */
    @Expose
    @SerializedName("discountValue")
    public String discountValue;

    @Expose
    @SerializedName("payableAmount")
    public String payableAmount;

    @Expose
    @SerializedName("voucherText")
    public String voucherText;

    @Expose
    @SerializedName("couponText")
    public String couponText;

    @Expose
    @SerializedName("voucherTitle")
    public String voucherTitle;

    @Expose
    @SerializedName("couponTitle")
    public String couponTitle;

    /**
     * voucherApplied, loyaltyApplied and couponApplied have no initializer, so a missing key gives
     * the primitive default false.
     */
    @Expose
    @SerializedName("voucherApplied")
    public boolean voucherApplied;

    @Expose
    @SerializedName("loyaltyApplied")
    public boolean loyaltyApplied;

    @Expose
    @SerializedName("displayName")
    public String displayName;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("couponApplied")
    public boolean couponApplied;

    @Expose
    @SerializedName("category")
    public String category;

    @Expose
    @SerializedName("benefitType")
    public String benefitType;

    @Expose
    @SerializedName("merchantDiscountId")
    public String merchantDiscountId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("promoCode")
    public String promoCode;

    @Expose
    @SerializedName("discountCode")
    public String discountCode;

    @Expose
    @SerializedName("discountRate")
    public String discountRate;

    /**
     * Priority is text, so sorting it as strings puts "10" before "9". Parse it to a number before
     * ordering discounts.
     */
    @Expose
    @SerializedName("priority")
    public String priority;

    @Expose
    @SerializedName("createdDatetime")
    public String createdDatetime;

    @Expose
    @SerializedName("discountAmount")
    public String discountAmount;

    @Expose
    @SerializedName("discountedAmount")
    public String discountedAmount;

    @Expose
    @SerializedName("discountValueType")
    public String discountValueType;

    @Expose
    @SerializedName("voucherPurchaseValue")
    public String voucherPurchaseValue;

    @Expose
    @SerializedName("ownerMerchantId")
    public String ownerMerchantId;

    @Expose
    @SerializedName("discountBanner")
    public String discountBanner;

    @Expose
    @SerializedName("discountTypeName")
    public String discountTypeName;

    @Expose
    @SerializedName("discountCouponName")
    public String discountCouponName;

    @Expose
    @SerializedName("discountVoucherName")
    public String discountVoucherName;


    /**
     * The explicit false is the same as the primitive default. The three is...Discount flags are
     * separate from the ...Applied flags, and nothing here keeps the two sets consistent.
     */
    @Expose
    @SerializedName("isVoucherDiscount")
    public boolean isVoucherDiscount = false;

    @Expose
    @SerializedName("isCouponDiscount")
    public boolean isCouponDiscount = false;

    @Expose
    @SerializedName("isPointDiscount")
    public boolean isPointDiscount = false;

    /**
     * Prints the id, codes, rate, priority, amounts, owner, banner and isVoucherDiscount. It
     * leaves out the voucher and coupon texts, titles and names, category, benefit type and the
     * coupon and point flags. Null fields print as the word null.
     */
    @Override
    public String toString() {
        return "MerchantDiscount{" +
                "merchantDiscountId='" + merchantDiscountId + '\'' +
                ", name='" + name + '\'' +
                ", promoCode='" + promoCode + '\'' +
                ", discountCode='" + discountCode + '\'' +
                ", discountRate='" + discountRate + '\'' +
                ", priority='" + priority + '\'' +
                ", createdDatetime='" + createdDatetime + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", discountedAmount='" + discountedAmount + '\'' +
                ", discountValueType='" + discountValueType + '\'' +
                ", voucherPurchaseValue='" + voucherPurchaseValue + '\'' +
                ", ownerMerchantId='" + ownerMerchantId + '\'' +
                ", discountBanner='" + discountBanner + '\'' +
                ", isVoucherDiscount=" + isVoucherDiscount +
                '}';
    }
}
