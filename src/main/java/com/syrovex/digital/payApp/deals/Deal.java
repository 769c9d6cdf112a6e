/*
 * Gson data holder for one deal, used both in deal lists and in the deal detail reply, with a
 * nested DealCategory, Merchant and Outlet. Each field maps to the JSON key named in its
 * annotation and is public, so code reads and writes the fields directly with no checks. Flags,
 * counts, prices and dates are all kept as String, so callers must parse or compare text rather
 * than use booleans, numbers or dates.
 */
package com.syrovex.digital.payApp.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.model.outlet.Outlet;

import java.util.ArrayList;

public class Deal {
    @Expose
    @SerializedName("title")
    public String title;



    @SerializedName("shortCut")
    @Expose
    public String shortCut;
    @SerializedName("liked")
    @Expose
    public String liked;
    @SerializedName("shortDescription")
    @Expose
    public String shortDescription;
    @SerializedName("dealId")
    @Expose
    public String dealId;
    @SerializedName("dealImage")
    @Expose
    public String dealImage;
    @SerializedName("caption")
    @Expose
    public String caption;

    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("dealCategory")
    @Expose
    public DealCategory dealCategory;
    /**
     * Held as text like every flag here; an absent key gives null rather than false, so compare
     * with a null-safe check.
     */
    @SerializedName("isActive")
    @Expose
    public String isActive;
    @SerializedName("activeBy")
    @Expose
    public String activeBy;
    @SerializedName("validFrom")
    @Expose
    public String validFrom;
    @SerializedName("validTo")
    @Expose
    public String validTo;
    @SerializedName("likeCount")
    @Expose
    public String likeCount;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("isVoucher")
    @Expose
    public String isVoucher;
    /**
     * Both prices are text; any arithmetic, such as a saving of actualValue minus discountedValue,
     * needs both parsed first, and either may be null.
     */
    @SerializedName("actualValue")
    @Expose
    public String actualValue;
    @SerializedName("discountedValue")
    @Expose
    public String discountedValue;
    @SerializedName("isAllOutlets")
    @Expose
    public String isAllOutlets;
    @SerializedName("isAllCxTypes")
    @Expose
    public String isAllCxTypes;
    @SerializedName("isPushToNext")
    @Expose
    public String isPushToNext;
    @SerializedName("pushNotifyModifiedDatetime")
    @Expose
    public String pushNotifyModifiedDatetime;
    /**
     * The only list field in the class; it is null, not an empty list, when the key is absent.
     */
    @SerializedName("paymentMethods")
    @Expose
    public ArrayList<String> paymentMethods ;
    @SerializedName("isRecommended")
    @Expose
    public String isRecommended;
    @SerializedName("isFeatured")
    @Expose
    public String isFeatured;
    @SerializedName("commentCount")
    @Expose
    public String commentCount;
    @SerializedName("clickableLink")
    @Expose
    public String clickableLink;
    @SerializedName("merchant")
    @Expose
    public Merchant merchant;
    @SerializedName("outlet")
    @Expose
    public Outlet outlet;
    /**
     * Filled only from the JSON and typed String, so sorting deals by distance needs a numeric
     * parse, since text order puts "10" before "2".
     */
    @SerializedName("distance")
    @Expose
    public String distance;
}
