/*
 * One bank entry in BankListResponse, with id, name, description, hotline, code, CASA flag and
 * logo URL bound to their JSON keys.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetail {
    @Expose
    @SerializedName("bankId")
    public String bankId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("hotline")
    public String hotline;

    @Expose
    @SerializedName("bankCode")
    public String bankCode;

    /**
     * Read into a String, not a boolean, so callers compare its text; the key starts with "is"
     * while the field does not.
     */
    @Expose
    @SerializedName("isCasaActive")
    public String casaActive;

    @Expose
    @SerializedName("bankLogoUrl")
    public String bankLogoUrl;
}
