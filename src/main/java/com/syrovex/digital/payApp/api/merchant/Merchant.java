/*
 * Holds one merchant record that Gson reads and writes. Each field is bound to the JSON key named
 * in its @SerializedName, and @Expose marks it for Gson builds that only handle marked fields.
 * Every value except the nested MerchantType and the selection flag is kept as raw text.
 */
package com.syrovex.digital.payApp.api.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Merchant {
    @Expose
    @SerializedName("merchantId")
    public String merchantId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("registeredName")
    public String registeredName;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("postalCode")
    public String postalCode;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName("enterpriseId")
    public String enterpriseId;

    /**
     * This enable flag and the ones below are strings, not booleans, so callers must compare the
     * text as received instead of testing for true or false.
     */
    @Expose
    @SerializedName("isAlertEnable")
    public String isAlertEnable;

    @Expose
    @SerializedName("isOtcPaymentPopupEnable")
    public String isOtcPaymentPopupEnable;

    @Expose
    @SerializedName("otcPaymentPopupMinAmount")
    public String otcPaymentPopupMinAmount;

    @Expose
    @SerializedName("externalReferenceId")
    public String externalReferenceId;

    @Expose
    @SerializedName("isLoyaltyEnabled")
    public String isLoyaltyEnabled;

    @Expose
    @SerializedName("externalReferenceIdType")
    public String externalReferenceIdType;

    @Expose
    @SerializedName("merchantReference")
    public String merchantReference;

    @Expose
    @SerializedName("merchantRemark")
    public String merchantRemark;

    @Expose
    @SerializedName("webAddress")
    public String webAddress;

    @Expose
    @SerializedName("registeredAddress")
    public String registeredAddress;

    @Expose
    @SerializedName("merchantType")
    public MerchantType merchantType;

    /**
     * This is the only primitive flag in the class. A missing key leaves it false, and it is
     * written back out like every other exposed field.
     */
    @Expose
    @SerializedName("isSelectedOne")
    public boolean isSelectedOne = false;
}
