/*
 * Represents one customer bank account entry from wallet replies, with both the raw and the masked
 * number and the bank nested as a BankSummary. primaryFlag and isDigitalOnboarding are strings, so
 * callers compare their text.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CasaAccount {
    @Expose
    @SerializedName("value")
    public String value;


    @SerializedName("customerCasaAccountId")
    @Expose
    public String customerCasaAccountId;

    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;

    @SerializedName("accountNumberMasked")
    @Expose
    public String accountNumberMasked;

    @SerializedName("isDigitalOnboarding")
    @Expose
    public String isDigitalOnboarding;

    @SerializedName("bank")
    @Expose
    public BankSummary bank;

    @SerializedName("primaryFlag")
    @Expose
    public String primaryFlag;

}
