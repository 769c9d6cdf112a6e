/*
 * Profile fields parsed from "aumProfileDto": customer and merchant IDs, display name and email,
 * all kept as the strings the JSON supplies.
 */
package com.syrovex.digital.payApp.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantProfile {
    @Expose
    @SerializedName("customerId")
    public String customerId;
    @Expose
    @SerializedName("merchantId")
    public String merchantId;
    @Expose
    @SerializedName("displayName")
    public String displayName;
    @Expose
    @SerializedName("email")
    public String email;
}
