/*
 * Gson model of one payment account from the account list response. Every field is a string except
 * the transfer limits, which are read from the "dlCommonLimitDto" key.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAccount {
    @Expose
    @SerializedName("customerPaymentOptionId")
    public String customerPaymentOptionId;

    @Expose
    @SerializedName("customerCasaAccountId")
    public String customerCasaAccountId;

    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;

    @Expose
    @SerializedName("accountNumberMasked")
    public String accountNumberMasked;

    @Expose
    @SerializedName("optionAlias")
    public String optionAlias;

    /**
     * Kept as a text flag, not a boolean, so callers compare its string value.
     */
    @Expose
    @SerializedName("isDefault")
    public String isDefault;

    @Expose
    @SerializedName("bankName")
    public String bankName;

    /**
     * Read from the JSON key "dlCommonLimitDto"; the key must stay as written for this field to be
     * filled.
     */
    @Expose
    @SerializedName("dlCommonLimitDto")
    public TransferLimit commonLimits;

    @Expose
    @SerializedName("colourCode")
    public String colourCode;

    @Expose
    @SerializedName("bankLogoUrl")
    public String bankLogoUrl;
}
