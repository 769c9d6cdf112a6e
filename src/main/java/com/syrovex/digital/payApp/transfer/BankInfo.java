/*
 * Gson model of a bank, nested under the bank key by BeneficiaryAccount and PaymentOption. All
 * nine fields are Strings, including flag and ordering values, so Gson does no numeric or boolean
 * conversion when it parses them.
 */
package com.syrovex.digital.payApp.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankInfo {

    @SerializedName("bankId")
    @Expose
    public String bankId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("bankName")
    @Expose
    public String bankName;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("hotline")
    @Expose
    public String hotline;

    @SerializedName("bankCode")
    @Expose
    public String bankCode;

    @SerializedName("isCasaActive")
    @Expose
    public String isCasaActive;

    @SerializedName("sequence")
    @Expose
    public String sequence;

    @SerializedName("bankLogoUrl")
    @Expose
    public String bankLogoUrl;

}
