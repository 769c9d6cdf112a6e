/*
 * One card entry holding identifier, number and BIN strings plus a nested BankSummary and
 * CardPaymentType.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDetail {

    @Expose
    @SerializedName("bankIdentificationNumberId")
    public String bankIdentificationNumberId;

    @Expose
    @SerializedName("number")
    public String number;

    @Expose
    @SerializedName("bin")
    public String bin;

    /**
     * The "hotline" key maps to a whole BankSummary object here, not to a string.
     */
    @Expose
    @SerializedName("hotline")
    public BankSummary hotline;

    @Expose
    @SerializedName("cardPaymentType")
    public CardPaymentType cardPaymentType;
}
