/*
 * A type record nested in TransactionDetail under "merchantInitiateType". Each String comes from
 * the JSON key named beside it and is null when that key is absent.
 */
package com.syrovex.digital.payApp.dto.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantInitiateType {
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("merchantInitiateTypeId")
    public String merchantInitiateTypeId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("extLoyaltyCode")
    public String extLoyaltyCode;
}
