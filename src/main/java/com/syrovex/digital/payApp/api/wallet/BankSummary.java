/*
 * Carries the same seven keys as BankDetail, bankId through bankLogoUrl, and appears as a nested
 * object in CardDetail.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankSummary {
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
     * As in BankDetail, the CASA flag is kept as a String and must be compared as text.
     */
    @Expose
    @SerializedName("isCasaActive")
    public String casaActive;

    @Expose
    @SerializedName("bankLogoUrl")
    public String bankLogoUrl;
}
