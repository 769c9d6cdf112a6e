/*
 * Holds one outlet's details as Gson maps them from JSON, each field bound to the key in its
 * SerializedName. Most values, including coordinates, flags and opening times, stay strings as
 * received. The merchant and city are nested objects.
 */
package com.syrovex.digital.payApp.model.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.deals.City;

public class Outlet {
    @SerializedName("outletId")
    @Expose
    public String outletId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("identifier")
    @Expose
    public String identifier;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("uuid")
    @Expose
    public String uuid;

    /**
     * Coordinates are strings, so they must be parsed before any distance or map calculation.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    /**
     * The JSON key is "isAlertEnable" but the field is alertEnabled; renaming either side breaks
     * the mapping. The value is a string, not a boolean, as are recommended and featured.
     */
    @SerializedName("isAlertEnable")
    @Expose
    public String alertEnabled;

    @SerializedName("externalReferenceId")
    @Expose
    public String externalReferenceId;

    @SerializedName("isRecommended")
    @Expose
    public String recommended;

    @SerializedName("isFeatured")
    @Expose
    public String featured;

    @SerializedName("streetLine1")
    @Expose
    public String streetLine1;

    @SerializedName("streetLine2")
    @Expose
    public String streetLine2;

    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("openTime")
    @Expose
    public String openTime;

    @SerializedName("closeTime")
    @Expose
    public String closeTime;

    /**
     * Nested Merchant built by Gson from the "merchant" JSON object; null when the key is absent.
     */
    @SerializedName("merchant")
    @Expose
    public Merchant merchant;

    @SerializedName("distance")
    @Expose
    public String distance;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("city")
    @Expose
    public City city;
}
